/*
 * Hosts the board's menu page through its lifecycle. onCreate stamps the first menu start time and
 * builds the controller and a KeyboardSize pipeline. createView picks a menu view and binds a
 * header and an item to it through a new adapter. onPause and onResume detach and reattach the
 * view's entry adapter. The controller holds the menu view through a Reference, which can be
 * cleared, so reuse, pause and visibility first check that it still holds a view. onCreate must
 * run before createView and onResume, because both use the controller and the pipeline.
 */
package app.keyboard.board;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import module.BaseModule;
import menu.MenuController;
import menu.MenuView;
import startup.AppStartTracker;
import menuitem.MenuHeader;
import menuitem.MenuItem;
import adapter.MenuAdapter;
import entry.MenuEntry;
import launcher.ActivityLauncher;
import pipeline.PipelineItem;
import service.StateService;
import service.UserSession;
import locator.ServiceLocator;
import locator.ServiceType;
import executor.ExecutorHolder;
import app.keyboard.FlagStore;

public final class BoardMenuModule extends BaseModule {

    public MenuController menuController;
    public MenuItem menuItem;
    public MenuAdapter adapter;
    public PipelineItem sizeConfig;

    @Override
    public void onCreate(Intent intent) {
        AppStartTracker tracker = AppStartTracker.instance;
        // Only the first creation, while the tracker's field is still zero, records the time;
        // later creations keep the earlier stamp.
        if (tracker.menuStartTime == 0L) {
            tracker.menuStartTime = SystemClock.elapsedRealtime();
        }

        menuController = new MenuController();

        // The pipeline is registered under this module's name; onResume reads its reset-size value
        // and onDestroy unregisters it.
        sizeConfig = ((StateService) ServiceLocator.getService(ServiceType.SERVICE_STATE))
                .createPipeline("BoardMenuModule", "KeyboardSize");
    }

    @Override
    public View createView(ViewGroup parent) {
        final MenuHeader menuHeader = new MenuHeader();
        // The header is stored on the controller before a view is chosen, so it is set whether the
        // cached view is reused or a new one is built.
        menuController.menuHeader = menuHeader;

        final Context context = FlagStore.getContext();
        MenuView menuView;
        final Reference<MenuView> viewRef = menuController.menuViewRef;
        if (viewRef != null && viewRef.get() != null) {
            menuView = menuController.menuViewRef.get();
            // the cached view is reused only while its entry titles still match, in the same order
            ArrayList<MenuEntry> entries = menuController.entrySource.loadEntries(context);
            List<MenuEntry> shown = menuView.entries;
            // Titles are compared pairwise by index. For example, shown [A, B] against loaded [A,
            // C] fails at index 1 and a fresh view is built, while a size mismatch fails before
            // the loop runs.
            boolean same = shown.size() == entries.size();
            for (int i = 0; same && i < shown.size(); i++) {
                if (!shown.get(i).getTitle().equals(entries.get(i).getTitle())) {
                    same = false;
                }
            }
            if (!same) {
                menuView = menuController.createMenuView(context, parent);
            }
        } else {
            menuView = menuController.createMenuView(context, parent);
        }

        // A new item and adapter are made on every createView call, so any earlier adapter is
        // replaced rather than reused.
        menuItem = new MenuItem();
        adapter = new MenuAdapter(menuView);
        adapter.addItem(0, menuHeader);
        adapter.addItem(0, menuItem);
        adapter.attach(null);

        return menuView;
    }

    @Override
    public void onDestroy() {
        // This relies on createView having run, since the adapter is only assigned there.
        adapter.detach();
        // The pipeline is unregistered only when it has a non-empty key; nulling it afterwards
        // stops a second onDestroy from unregistering it again.
        if (sizeConfig != null && !TextUtils.isEmpty(sizeConfig.key)) {
            sizeConfig.unregister();
            sizeConfig = null;
        }
    }

    @Override
    public void onPause() {
        final Reference<MenuView> viewRef = menuController.menuViewRef;
        if (viewRef == null) {
            return;
        }
        final MenuView view = viewRef.get();
        if (view == null) {
            return;
        }
        // Cleared here and set again in onResume, so this flag follows the pause and resume of a
        // live menu view.
        ActivityLauncher.active = false;

        if (view.entries != null) {
            for (int i = 0; i < view.entries.size(); i++) {
                // Each shown entry gets onDismiss before the recycler view loses its adapter.
                view.entries.get(i).onDismiss();
            }
        }

        // onResume undoes this by setting view.entryAdapter back on the recycler view.
        view.recyclerView.setAdapter(null);

        view.release();
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public void onResume() {
        MenuView view = menuController.menuViewRef.get();
        if (view != null) {
            ActivityLauncher.active = true;

            ExecutorService executor = ExecutorHolder.executor;

            "1".equals(ExecutorHolder.RemoteConfig.instance.getString("menu_login_test", "0"));

            if (view.recyclerView != null) {
                view.recyclerView.setVisibility(View.VISIBLE);
                // Login state is read again on each resume, so a sign-in or sign-out made while
                // paused shows on return.
                view.entryAdapter.loggedIn = UserSession.isLoggedIn();
                view.recyclerView.setAdapter(view.entryAdapter);
            }
            if (view.emptyView != null) {
                view.emptyView.setVisibility(View.GONE);
            }
        }

        // A pending reset-size value makes the item reload, and the value is then cleared so one
        // request causes only one reload.
        if (sizeConfig.getResetSize() != null) {
            menuItem.load();
            sizeConfig.putValue("reset_size_pipeline", null);
        }

        // reset runs on every resume, whether or not a reload happened.
        menuItem.reset();
    }

    @Override
    public boolean isVisible() {
        // The controller is null until onCreate, so the module reports hidden before that.
        if (menuController == null) {
            return false;
        }
        final Reference<MenuView> viewRef = menuController.menuViewRef;
        MenuView view;
        // Visible needs the reference to be set, to still hold a view, and that view to be
        // attached to a parent; a cached but detached view counts as hidden.
        return viewRef != null && (view = viewRef.get()) != null && view.getParent() != null;
    }

}
