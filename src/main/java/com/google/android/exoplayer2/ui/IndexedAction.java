package com.google.android.exoplayer2.ui;

import android.view.View;

import app.theme.home.ThemeHomeFragment;
import databinding.FragmentKeyboardHomeBinding;

/**
 * The app's own click listener, made with a kind that picks the branch and the type target is cast to.
 */
public final class IndexedAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // a home tab was tapped (the tab view selects itself): fold the keyboard preview away so the list shows
                FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) ((ThemeHomeFragment) target).binding;
                if (binding != null) {
                    // Collapsed with animation (the second argument).
                    binding.appActionBar.setExpanded(false, true);
                }
                break;
            default:
                break;
        }
    }
}
