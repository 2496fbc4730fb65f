/*
 * Robolectric tests for package discovery. Fake packages are installed through the shadow package
 * manager of the application context. The tests then check the shared registry singleton after the
 * scanner has run twice, and check that a state loader finds one theme package and keeps that
 * result after the package is removed.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.packagecache.StateHolder;
import app.packagecache.StateLoader;
import app.scan.PackageScanner;
import registry.PackageRegistry;

@RunWith(RobolectricTestRunner.class)
public class PackageScannerTest {

    /**
     * Only the package name is set, and the tests rely on nothing else; that is enough for the
     * shadow package manager to list the package.
     */
    private static PackageInfo pkg(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }

    @Test
    public void scanRegistersInstalledThemePackagesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(pkg("com.ikeyboard.theme.blue"));
        shadowOf(context.getPackageManager()).installPackage(pkg("com.ikeyboard.theme.petal.red"));
        shadowOf(context.getPackageManager()).installPackage(pkg("com.example.notes"));
        PackageRegistry registry = PackageRegistry.getInstance();

        // Running the scanner twice checks that a second pass adds no duplicate; the count of the
        // blue package in the registry must still be exactly 1 below.
        new PackageScanner().done(null);
        new PackageScanner().done(null);

        // The scan leaves the registry in state code 3.
        assertEquals(3, registry.state);
        assertTrue(registry.isRegistered("com.ikeyboard.theme.blue"));
        assertEquals(1, registry.packages.stream().filter("com.ikeyboard.theme.blue"::equals).count());
        // Only the name with a single segment after the theme prefix is registered; the name with
        // an extra segment and the unrelated package are both left out.
        assertFalse(registry.isRegistered("com.ikeyboard.theme.petal.red"));
        assertFalse(registry.isRegistered("com.example.notes"));
    }

    @Test
    public void stateLookupFindsThemePackageOnceAndCachesIt() {
        Context context = RuntimeEnvironment.getApplication();
        StateLoader empty = new StateLoader();
        // With no theme package installed, a fresh loader reports state code 1.
        assertEquals(1, empty.loadState(context).state);

        shadowOf(context.getPackageManager()).installPackage(pkg("com.ikeyboard.theme.green"));
        StateLoader loader = new StateLoader();
        StateHolder found = loader.loadState(context);
        // After one theme package is installed, a new loader reports state code 4 and names that
        // package.
        assertEquals(4, found.state);
        assertEquals("com.ikeyboard.theme.green", found.packageName);

        // After the package is deleted, the same loader still returns an equal holder, so the
        // first result is kept; the loader made before the install still reports 1.
        shadowOf(context.getPackageManager()).deletePackage("com.ikeyboard.theme.green");
        assertEquals(found, loader.loadState(context));
        assertEquals(1, empty.loadState(context).state);
    }
}
