/*
 * Shows the theme board. createView inflates the theme layout and tints it from the current
 * theme's colors. It also wires the back and theme buttons and posts a popup task a moment later.
 * The intent's "layout" extra is copied into the quick theme popup on create and on each new
 * intent. isVisible reports a flag that onResume sets and onPause clears, and onPause also
 * detaches the popup from its container. A KeyboardSize pipeline made in onCreate decides whether
 * the theme item reloads on resume, and onDestroy unregisters it.
 */
package app.keyboard.board;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.KindClickListener;
import com.ikeyboard.theme.panda.R;
import com.bralerix.menu.view.pop.PopViewGroup;

import app.permission.Theme2;
import app.permission.ThemeManager;
import app.popup.QuickThemePopup;
import module.BaseThemeModule;
import panel.QuickThemeView;
import adapter.MenuAdapter;
import menuitem.MenuItem;
import pipeline.PipelineItem;
import service.StateService;
import locator.ServiceLocator;
import locator.ServiceType;
import app.keyboard.FlagStore;

public final class BoardThemeModule extends BaseThemeModule {

    /**
     * The popup state exists from construction, so updateLayout can store a theme name before
     * createView has made any views.
     */
    public QuickThemePopup layoutState = new QuickThemePopup();

    public View view;
    public PopViewGroup popContainer;

    public MenuAdapter menuAdapter;
    public MenuItem themeItem;

    public PipelineItem sizeConfig;
    public String layoutName;
    public AppCompatTextView titleView;
    /**
     * This backs isVisible and is true only between onResume and onPause.
     */
    public boolean visible;

    @Override
    public View createView(ViewGroup parent) {
        final Context context = FlagStore.getContext();
        // The theme is applied to the context before inflation so the inflated views resolve their
        // attributes from it.
        context.setTheme(R.style.KBAppTheme);
        final RelativeLayout root = new RelativeLayout(context);
        // Because a non-null root is passed, inflate attaches the layout to root and returns root
        // itself, so view and root are the same object.
        view = LayoutInflater.from(context).inflate(R.layout.board_theme_module, root);
        final View menuView = view.findViewById(R.id.main_menu);

        final ThemeManager themeManager = ThemeManager.Holder.instance;
        final Theme2 theme = themeManager.currentTheme;
        String name = theme != null ? theme.name : null;

        int bgColor;
        // The three named themes get a fixed light mask. Any other theme, or no current theme,
        // reads colorMenuBgMask and falls back to a dark mask.
        if ("Concise".equals(name) || "Dolomite".equals(name) || "Wind".equals(name)) {
            bgColor = 0x33ffffff;
        } else {
            bgColor = themeManager.getColor("colorMenuBgMask", 0x33000000);
        }
        menuView.setBackgroundColor(bgColor);

        int colorPrimary = themeManager.getColor("colorSuggested", 0);

        popContainer = view.findViewById(R.id.pop_container);
        final AppCompatImageView themeBtn = view.findViewById(R.id.theme_btn);
        final AppCompatImageView backBtn = view.findViewById(R.id.back_btn);
        // Both buttons are tinted by multiplying with the suggested color, which is 0 when the
        // theme does not define it.
        themeBtn.setColorFilter(colorPrimary, PorterDuff.Mode.MULTIPLY);
        backBtn.setColorFilter(colorPrimary, PorterDuff.Mode.MULTIPLY);
        // ClickHandler kind 0 hides the theme board and never reads its target.
        backBtn.setOnClickListener(new ClickHandler(this, 0));
        themeBtn.setOnClickListener(new KindClickListener(this, 2));

        // Keeps the suggested color's RGB and sets its alpha to 0x33; for example, 0xFF1A2B3C
        // becomes 0x331A2B3C.
        int dividerColor = 0x33000000 | (colorPrimary & 0x00ffffff);
        view.findViewById(R.id.divider).setBackgroundColor(dividerColor);

        titleView = view.findViewById(androidx.media.R.id.title);
        titleView.setTextColor(colorPrimary);

        themeItem = new MenuItem();
        menuAdapter = new MenuAdapter(root);
        menuAdapter.addItem(0, themeItem);
        menuAdapter.attach(null);

        // The same string is used as the title text and is passed to the delayed popup task.
        String placement = context.getResources().getString(R.string.edit_tool_bar_theme);
        titleView.setText(placement);

        // The task runs 100 ms later on the view's message queue, after createView has already
        // returned the root.
        view.postDelayed(new androidx.camera.camera2.internal.ThemePopupTask(this, context, placement, 2), 100);

        return root;
    }

    @Override
    public void onCreate(Intent intent) {
        // A null intent leaves any earlier layout name as it was.
        updateLayout(intent);

        sizeConfig = ((StateService) ServiceLocator.getService(ServiceType.SERVICE_STATE))
                .createPipeline("BoardThemeModule", "KeyboardSize");
    }

    @Override
    public void onNewIntent(Intent intent) {
        updateLayout(intent);
    }

    @Override
    public void onDestroy() {
        // The guard is needed because menuAdapter is set only once createView runs.
        if (menuAdapter != null) {
            menuAdapter.detach();
        }
        if (sizeConfig != null && !TextUtils.isEmpty(sizeConfig.key)) {
            sizeConfig.unregister();
            sizeConfig = null;
        }
    }

    @Override
    public void onPause() {
        // popContainer is null until createView, so a pause before any view exists only clears the
        // flag.
        if (layoutState != null && popContainer != null) {
            layoutState.detach(popContainer);
        }
        visible = false;
    }

    public void updateLayout(Intent intent) {
        if (intent == null) {
            return;
        }

        // A missing extra gives null, and that null is still copied into the popup and its view.
        layoutName = intent.getStringExtra("layout");
        layoutState.themeName = layoutName;
        // The quick theme view may not exist yet; when it does, it is updated directly so an open
        // popup shows the new name.
        QuickThemeView quickThemeView = layoutState.quickThemeView;
        if (quickThemeView != null) {
            quickThemeView.themeName = layoutName;
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // A pending reset-size value triggers one reload and is then cleared; reset runs on every
        // resume either way.
        if (sizeConfig.getResetSize() != null) {
            themeItem.load();
            sizeConfig.putValue("reset_size_pipeline", null);
        }
        themeItem.reset();
    }
}
