/*
 * Collects installed package names when WorkMan calls done (the passed value is ignored) and
 * appends each new, permitted one to the shared PackageRegistry. If
 * PackageManager.getInstalledPackages throws, the pm shell command's output is parsed and each
 * name looked up instead. The list is then filtered through PermissionChecker, isRegistered and an
 * excluded name prefix, and the registry state ends at 3.
 */
package app.scan;

import app.bootstrap.AppContextProvider;
import app.permission.PermissionChecker;
import app.util.IoUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.kika.modulesystem.workman.WorkMan;

import registry.PackageRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class PackageScanner implements WorkMan.WorkSubmitCallback {
    @Override
    public final void done(Object value) {
        List<PackageInfo> list = null;
        Context ctx = AppContextProvider.getInstance().getContext();
        PackageManager pm = ctx.getPackageManager();

        /* Obtain the list of locally installed packages. */
        try {
            list = pm.getInstalledPackages(0);
        } catch (Exception | NoSuchMethodError err) {
            err.printStackTrace();
            // Starting from an empty list means a failing fallback just leaves nothing to add.
            list = new ArrayList<>();
            Process p = null;
            BufferedReader reader = null;

            try {
                p = Runtime.getRuntime().exec("pm list packages");
                reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String name = null;

                while ((name = reader.readLine()) != null) {
                    // Keeps the text after the first colon, so "package:com.example.app" becomes
                    // "com.example.app"; with no colon, indexOf gives -1 and the line stays whole.
                    name = name.substring(name.indexOf(':') + 1);
                    // An unresolvable name throws here, which ends the loop but keeps the packages
                    // already added.
                    PackageInfo packageInfo = pm.getPackageInfo(name, PackageManager.GET_ACTIVITIES);
                    list.add(packageInfo);
                }

                p.waitFor();
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                IoUtils.close(reader);
            }
        }

        /* Update the list of registered packages. */
        for (PackageInfo i : list) {
            if (null != i && null != i.packageName) {
                String name = i.packageName;
                if (!PermissionChecker.isAllowed(name)) continue;
                PackageRegistry r = PackageRegistry.getInstance();
                if (!TextUtils.isEmpty(name) && !r.isRegistered(name)
                        && !name.startsWith("com.ikeyboard.theme.petal")) {
                    // The shared packages collection is only written while holding the registry's
                    // lock.
                    synchronized (r.lock) {
                        r.packages.add(name);
                    }
                }
            }
        }

        // Set even when nothing was added or both lookups failed.
        PackageRegistry.getInstance().state = 3;
    }
}
