/*
 * A horizontal toolbar for the theme try-out screen: a back button, a theme logo and a title,
 * inflated from a layout. Clicking back runs an optional navigation callback.
 * updateForThemePackage picks the title and logo for a package name by trying several sources in
 * turn. refreshThemeInfo does the same for the current theme. getThemeName reads the shown title
 * back.
 */
package com.bralerix.ui.tryout;

import app.permission.ThemeManager;
import app.permission.Theme2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.keyboard.resources.LocalThemeInfo;

import app.utils.AppUtils;

import com.kika.modulesystem.R;

import onlinetheme.OnlineThemeInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TryToolBarLayout extends LinearLayout {

    public static final int DEFAULT_ORIENTATION = HORIZONTAL;

    @NonNull public AppCompatImageView backButton;
    @NonNull public AppCompatImageView logoView;
    @NonNull public AppCompatTextView titleView;

    @Nullable public Function0<Unit> navigationListener;

    public TryToolBarLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(DEFAULT_ORIENTATION);
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(com.ikeyboard.theme.panda.R.layout.tryout_toolbar_layout, this, true);

        backButton = findViewById(com.ikeyboard.theme.panda.R.id.ivBack);
        logoView = findViewById(com.ikeyboard.theme.panda.R.id.ivThemeLogo);
        titleView = findViewById(com.ikeyboard.theme.panda.R.id.tvTitle);

        backButton.setOnClickListener(
                v -> {
                    // The listener may be set after construction, so it is read at click time;
                    // until one is set, a click does nothing.
                    if (navigationListener != null) {
                        navigationListener.invoke();
                    }
                });

        @SuppressWarnings("unused")
        int logoSize = getResources().getDimensionPixelSize(com.ikeyboard.theme.panda.R.dimen.tryout_toolbar_logo_size);
    }

    /**
     * Sources are tried in order and the first match wins: the app's own package, a local theme,
     * an online theme, findTheme, then findFallbackTheme. If none match, the title and logo keep
     * their previous values.
     */
    public final void updateForThemePackage(@NonNull String themePackageName) {
        // An empty name means no package was given, so the current theme is shown instead.
        if (themePackageName.length() == 0) {
            refreshThemeInfo();
            return;
        }

        // The app's own package takes its name and icon from resources without asking
        // ThemeManager.
        if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoView.setImageResource(com.ikeyboard.theme.panda.R.drawable.ic_icon);
            return;
        }

        ThemeManager manager = ThemeManager.Companion.instance;
        LocalThemeInfo localTheme = manager.getLocalTheme(themePackageName);
        if (localTheme != null) {
            setTitle(localTheme.displayName);
            setIconDrawable(localTheme.getPreviewDrawable("keyboard_preview"));
            return;
        }

        OnlineThemeInfo onlineTheme = manager.getOnlineTheme(themePackageName);
        if (onlineTheme != null) {
            setTitle(onlineTheme.displayName);
            setIconDrawable(onlineTheme.loadPreviewDrawable("keyboard_preview"));
            return;
        }

        Theme2 theme = manager.findTheme(themePackageName);
        if (theme != null) {
            setTitle(theme.displayName);
            setIconDrawable(theme.getIconDrawable());
            return;
        }

        Theme2 fallback = manager.findFallbackTheme(themePackageName);
        if (fallback != null) {
            setTitle(fallback.displayName);
            setIconDrawable(fallback.getIconDrawable());
        }
    }

    /**
     * Returns without changing anything when ThemeManager reports no current theme.
     */
    public final void refreshThemeInfo() {
        Context context = getContext();
        Theme2 current = ThemeManager.Companion.instance.getCurrentTheme(context);
        if (current == null) {
            return;
        }

        String pkgName = current.packageName;
        String name = current.displayName;
        Drawable icon = null;
        // Only a local theme whose package is this app gets the app name and icon; other themes
        // keep their displayName.
        if (current instanceof LocalThemeInfo) {
            if (context.getPackageName().equals(pkgName)) {
                name = context.getString(R.string.app_name);
                icon = ContextCompat.getDrawable(context, com.ikeyboard.theme.panda.R.drawable.ic_icon);
            }
        }

        setTitle(name);
        // The icon is chosen in order: the app icon, then the "keyboard_preview" drawable, then
        // the theme icon. For example, a theme without a preview but with an icon shows that icon.
        if (icon == null) {
            icon = current.getPreviewDrawable("keyboard_preview");
        }
        if (icon == null) {
            icon = current.getIconDrawable();
        }

        // When no icon was found, the logo view is passed to AppUtils.hideView rather than left
        // with an old image.
        if (icon != null) {
            logoView.setImageDrawable(icon);
        } else {
            AppUtils.hideView(logoView);
        }
    }

    public final void setNavigationListener(
            @Nullable Function0<Unit> listener) {
        this.navigationListener = listener;
    }

    @Nullable
    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }

    private final void setTitle(@Nullable CharSequence title) {
        if (title == null) {
            // A null title is shown as empty text, so getThemeName gets "" instead of null.
            title = "";
        }
        titleView.setText(title);
    }

    /**
     * A null drawable passes the logo view to AppUtils.hideView instead of setting a null image.
     */
    private final void setIconDrawable(@Nullable Drawable icon) {
        if (icon != null) {
            logoView.setImageDrawable(icon);
        } else {
            AppUtils.hideView(logoView);
        }
    }

    public final String getThemeName() {
        // Returns whatever the title view shows now, so its value depends on the last update call.
        return titleView.getText().toString();
    }
}
