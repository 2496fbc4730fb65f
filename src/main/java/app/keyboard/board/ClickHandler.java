/*
 * One click listener class serves several screens. The kind given at construction picks a branch,
 * and the target is cast to the type that branch expects, so a kind must be paired with a target
 * of that type. The branches hide the theme board, close or apply a language search, answer an
 * unlock dialog, end a setup step, switch a main tab with one-time analytics, reload a feed, or
 * leave a theme detail page.
 */
package app.keyboard.board;

import android.view.View;

import com.ikeyboard.theme.panda.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import analytics.Analytics;
import analytics.event.AnalyticsManager;
import app.foryou.ForyouFragment;
import common.CommonUtils;
import app.setup.ThemeSetupFragment;
import board.BoardType;
import app.detail.UnlockConfirmDialog;
import app.util.ActivityUtils;
import app.keyboard.FlagStore;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Each branch casts this to its own type; kind 0 never reads it.
     */
    public final Object target;
    /**
     * Values 0 to 5 select their own branches; any other value falls through to the theme detail
     * branch.
     */
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                FlagStore.hideBoard(BoardType.BOARD_THEME);
                break;
            }
            case 1: {
                LanguageChooserActivity m = (LanguageChooserActivity) target;
                final CharSequence keyword = m.searchInput.getText();
                // Non-empty search text is applied and the field cleared, so the search bar stays
                // open. An empty field instead hides the keyboard and swaps the search bar back
                // for the title.
                if (keyword != null && keyword.length() > 0) {
                    m.applySearch(keyword);
                    m.searchInput.setText("");
                } else {
                    ActivityUtils.hideInputMethod(m);
                    m.titleLayout.setVisibility(View.VISIBLE);
                    m.searchLayout.setVisibility(View.GONE);
                    m.searchButton.setVisibility(View.VISIBLE);
                }
                // The close event is logged on both paths.
                AppEventLogger.logEvent("language", "search_close", "click", null);
                break;
            }
            case 2: {
                UnlockConfirmDialog m = (UnlockConfirmDialog) target;
                Boolean bool = m.getViewModel().feedbackUnlock.getValue();
                // A null unlock value counts as false, so the button-click signal is sent.
                if (bool != null ? bool.booleanValue() : false) {
                    m.getViewModel().reservedServer.setValue(true);
                    m.dismiss();
                } else {
                    m.getViewModel().getButtonClick.setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                ThemeSetupFragment m = (ThemeSetupFragment) target;
                // Only step 1 closes the fragment with its result code; the click does nothing on
                // other steps.
                if (m.getSetupStep() == 1) {
                    m.setResultCode("result_step1");
                    m.dismiss();
                }
                break;
            }
            case 4: {
                MainActivity m = (MainActivity) target;
                final int id = v.getId();
                // Any view id other than the three checked below maps to tab 0.
                int index = 0;
                if (id == R.id.wallpaperIV) {
                    index = 1;
                } else if (id == R.id.themeIV) {
                    index = 2;
                } else if (id == R.id.myAppIV) {
                    index = 3;
                }
                m.selectTab(index, false);

                Boolean clicked = m.tabClicked.get(index);
                // A tab is logged only on its first click, and a missing map entry counts as not
                // yet clicked. The entry stored after logging stops later logs for that index.
                if (!(clicked == null ? false : clicked)) {
                    AnalyticsManager.EventBundle b = CommonUtils.createEventBundle(m.getApplicationContext());
                    String tab;
                    // For example, themeIV gives index 2 and the tab name "more_keyboard", while
                    // index 0 falls through to "keyboard".
                    if (index != 1) {
                        if (index != 2) {
                            tab = index != 3 ? "keyboard" : "more apps";
                        } else {
                            tab = "more_keyboard";
                        }
                    } else {
                        tab = "wallpaper";
                    }
                    b.putParam("tab", tab);
                    Analytics.logEvent(m.getApplicationContext(), "main_page", "tab_click", b);
                    m.tabClicked.put(Integer.valueOf(index), Boolean.TRUE);
                }
                break;
            }
            case 5: {
                ForyouFragment m = (ForyouFragment) target;
                m.resetAndLoad();
                break;
            }
            default: {
                // In setup mode a click opens the keyboard trial; otherwise the activity simply
                // finishes.
                ThemeDetailActivity m = (ThemeDetailActivity) target;
                if (m.isSetupMode()) {
                    m.openTryoutKeyboard();
                } else {
                    m.finish();
                }
                break;
            }
        }
    }
}
