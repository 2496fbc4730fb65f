/*
 * One LiveData Observer class serves five screens. The int type chosen at construction decides
 * which activity the stored BindingActivity is cast to and how the emitted value is read. Types 0
 * to 3 serve the font, sound, DIY-save and theme-content screens, and any other value is treated
 * as the theme-detail loading flag. Each branch either updates view-binding widgets or, when a
 * flow ends, starts the keyboard tryout screen, shows the ad registered as "apply" if there is
 * one, and finishes the activity. If type and activity are paired wrongly, the first emission
 * fails with a ClassCastException.
 */
package app.observer;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import app.zallerio.FontApplyState;
import app.util.ThemeApplyHelper;

import base.BindingActivity;

import diy.DiyTheme;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestOptions;

import databinding.CoolFontBinding;
import databinding.SoundContentBinding;
import databinding.ThemeDetailBinding;

public final class ActivityObserver implements Observer {
    /**
     * The type selects the branch in onChanged. It must match the concrete class of activity,
     * because each branch casts without checking.
     */
    public final int type;
    public final BindingActivity activity;

    public ActivityObserver(BindingActivity bindingActivity, int observerType) {
        this.type = observerType;
        this.activity = bindingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String themeName;
        int observerType = this.type;
        // A value of -1 means no state mapping. A null FontApplyState therefore matches none of
        // the cases and leaves the buttons as they were.
        int stateIndex = -1;
        // This starts as true, so a null package name counts as blank and is ignored.
        boolean isBlank = true;
        // If the DIY theme item is null, an empty timestamp string is passed to the apply helper.
        String timeStamp = "";
        // Zero is View.VISIBLE. The default branch changes it to 8 (View.GONE) only when loading
        // is false.
        int visibility = 0;
        switch (observerType) {
            case 0:
                ZalleRioContentActivity zalleRioContentActivity = (ZalleRioContentActivity) this.activity;
                FontApplyState state = (FontApplyState) obj;
                int zalleRioFlag = ZalleRioContentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(zalleRioContentActivity, "this$0");
                if (state != null) {
                    // The enum ordinal is translated through the activity's switch map, so the
                    // index values 1 to 4 follow that table and not the order in which the enum is
                    // declared.
                    stateIndex = ZalleRioContentActivity.WhenMappings.$SwitchMap$app$zallerio$FontApplyState[state.ordinal()];
                }
                // Index 1 shows only the unlock button, 2 shows only download and 3 shows only
                // apply, and each of these also clears the applied flag. Index 4 marks the font
                // applied and hides all three buttons. Any other index returns without changes.
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            if (stateIndex == 4) {
                                ((CoolFontBinding) zalleRioContentActivity.getBinding()).setApplied(true);
                                ((CoolFontBinding) zalleRioContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                                ((CoolFontBinding) zalleRioContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                                ((CoolFontBinding) zalleRioContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        ((CoolFontBinding) zalleRioContentActivity.getBinding()).applyButton.setVisibility(View.VISIBLE);
                        ((CoolFontBinding) zalleRioContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                        ((CoolFontBinding) zalleRioContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((CoolFontBinding) zalleRioContentActivity.getBinding()).setApplied(false);
                        return;
                    }
                    ((CoolFontBinding) zalleRioContentActivity.getBinding()).downloadButton.setVisibility(View.VISIBLE);
                    ((CoolFontBinding) zalleRioContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                    ((CoolFontBinding) zalleRioContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                    ((CoolFontBinding) zalleRioContentActivity.getBinding()).setApplied(false);
                    return;
                }
                ((CoolFontBinding) zalleRioContentActivity.getBinding()).unlockButton.setVisibility(View.VISIBLE);
                ((CoolFontBinding) zalleRioContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                ((CoolFontBinding) zalleRioContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                ((CoolFontBinding) zalleRioContentActivity.getBinding()).setApplied(false);
                return;
            case 1:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.activity;
                String imageUrl = (String) obj;
                int soundFlag = SoundContentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(soundContentActivity, "this$0");
                // Glide loads the URL into the cover image with a circle crop. The default
                // background colour is used both as the placeholder while loading and as the error
                // image, so a failed load still leaves a filled circle.
                RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(soundContentActivity).load(imageUrl).placeholder(R.color.item_default_background)).error(R.color.item_default_background)).apply(new RequestOptions().circleCrop());
                request.into(((SoundContentBinding) soundContentActivity.getBinding()).coverImage);
                return;
            case 2:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.activity;
                Boolean exit = (Boolean) obj;
                int diyFlag = DiyThemeSaveActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                // A null Boolean throws here, before any work is done.
                Intrinsics.checkNotNullExpressionValue(exit, "exit");
                // When exit is false, the activity is still finished further down, only without
                // applying the theme.
                if (exit.booleanValue()) {
                    DiyTheme item = diyThemeSaveActivity.getViewModel().theme;
                    if (item != null) {
                        themeName = item.name;
                    } else {
                        themeName = null;
                    }
                    // A missing theme or theme name is passed on as an empty string, not as null.
                    if (themeName == null) {
                        themeName = "";
                    }
                    if (item != null) {
                        timeStamp = String.valueOf(item.metadata.timeStamp);
                    }
                    // The tryout screen and the apply ad are reached only if the apply helper
                    // reports success. In both outcomes the activity is finished afterwards.
                    if (ThemeApplyHelper.apply(diyThemeSaveActivity, "diy", themeName, timeStamp)) {
                        Intent createIntent = TryoutKeyboardActivity.intentFactory.createIntent(diyThemeSaveActivity, "diy", item);
                        diyThemeSaveActivity.startActivity(createIntent);
                        AdProvider diyAdProvider = AdRegistry.INSTANCE.findConfig("apply");
                        if (diyAdProvider != null) {
                            diyAdProvider.show(diyThemeSaveActivity);
                        }
                    }
                }
                // This line is reached on every path of this branch, so the save screen always
                // closes once a value arrives.
                diyThemeSaveActivity.finish();
                return;
            case 3:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.activity;
                String pkgName = (String) obj;
                int defaultIndex = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                // A null, empty or whitespace-only package name leaves isBlank true, and the
                // emission is then ignored.
                if (pkgName != null && !StringsKt.isBlank(pkgName)) {
                    isBlank = false;
                }
                if (!isBlank) {
                    String stringExtra = themeContentActivity.getIntent().getStringExtra("key_category_name");
                    // key_locked is true only when the launching intent's category name equals the
                    // For You title string. A missing extra compares as unequal and gives false.
                    boolean isLocked = Intrinsics.areEqual(stringExtra, themeContentActivity.getString(R.string.title_category_foryou));
                    Intent intent = new Intent(themeContentActivity, KeyboardTryActivity.class);
                    intent.putExtra("type", "theme");
                    intent.putExtra("name", pkgName);
                    intent.putExtra("key_locked", isLocked);
                    intent.putExtra("index", -1);
                    themeContentActivity.startActivity(intent);
                    AdProvider themeAdProvider = AdRegistry.INSTANCE.findConfig("apply");
                    if (themeAdProvider != null) {
                        themeAdProvider.show(themeContentActivity);
                    }
                    // The activity is finished only after the tryout screen and the ad have been
                    // started. When the name is blank, the screen stays open.
                    themeContentActivity.finish();
                    return;
                }
                return;
            default:
                // Any type outside 0 to 3 ends up here, so such an instance must hold a
                // ThemeDetailActivity.
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.activity;
                Boolean loading = (Boolean) obj;
                ThemeDetailActivity.IntentFactory intentFactory = ThemeDetailActivity.intentFactory;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                View view = ((ThemeDetailBinding) themeDetailActivity.getBinding()).loadingBar;
                Intrinsics.checkNotNullExpressionValue(view, "binding.loadingBar");
                // A null loading value throws here. True leaves the bar VISIBLE (0), and false
                // hides it with GONE (8).
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                if (!loading.booleanValue()) {
                    visibility = 8;
                }
                view.setVisibility(visibility);
                return;
        }
    }
}
