package app.theme.home;

import app.foryou.ForyouFragment;
import app.theme.hot.HotThemeFragment;

import com.ikeyboard.theme.panda.R;
import com.bralerix.plugin.manager.App;

import kotlin.jvm.internal.Intrinsics;

import threed.ThreeDFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Turns a pager position into the fragment for that home tab. The shared INSTANCE is handed to
 * HomePagerAdapter in ThemeHomeFragment.setupViews. Position 1 gives the hot list and 4 the same
 * fragment type titled daily. Position 2 gives ForyouFragment and 3 gives ThreeDFragment. Position
 * 5 gives ThemeHomeFragment2 titled customize, and every other position, 0 included, gives
 * ThemeHomeFragment2 titled feature. Titles are read from string resources through
 * App.getContext().
 */
public final class HomeTabFactory extends Lambda implements Function1 {
    /**
     * Holds no state, so one instance serves every adapter.
     */
    public static final HomeTabFactory INSTANCE = new HomeTabFactory();

    public HomeTabFactory() {
        // Declares an arity of 1, matching Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number, otherwise a ClassCastException is thrown.
        int position = ((Number) value).intValue();
        Object obj;
        if (position == 1) {
            HotThemeFragment.Companion hotFactory = HotThemeFragment.Companion;
            String hotTitle = App.getContext().getString(R.string.theme_home_hot);
            Intrinsics.checkNotNullExpressionValue(hotTitle, "getContext().getString(R.string.theme_home_hot)");
            obj = hotFactory.newInstance(hotTitle);
        } else if (position == 2) {
            Object forYouFragment = new ForyouFragment();
            return forYouFragment;
        } else if (position == 3) {
            obj = new ThreeDFragment();
        } else if (position == 4) {
            HotThemeFragment.Companion dailyFactory = HotThemeFragment.Companion;
            String dailyTitle = App.getContext().getString(R.string.theme_home_daily);
            Intrinsics.checkNotNullExpressionValue(dailyTitle, "getContext().getString(R.string.theme_home_daily)");
            obj = dailyFactory.newInstance(dailyTitle);
        } else if (position != 5) {
            ThemeHomeFragment2.Factory featureFactory = ThemeHomeFragment2.FACTORY;
            String featureTitle = App.getContext().getString(R.string.theme_home_feature);
            Intrinsics.checkNotNullExpressionValue(featureTitle, "getContext().getString(R\u2026tring.theme_home_feature)");
            obj = featureFactory.newInstance(featureTitle);
        } else {
            ThemeHomeFragment2.Factory customizeFactory = ThemeHomeFragment2.FACTORY;
            String customizeTitle = App.getContext().getString(R.string.theme_home_customize);
            Intrinsics.checkNotNullExpressionValue(customizeTitle, "getContext().getString(R\u2026ing.theme_home_customize)");
            obj = customizeFactory.newInstance(customizeTitle);
        }
        return obj;
    }

}
