/*
 * Covers CacheUtils. The last resource index is kept in a static field after its first read from
 * preferences, the last-used time is written to preferences, and findCacheFiles collects files
 * only from subfolders of the analysis cache directory whose names contain both the keyword and
 * the app id.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Set;

import app.util.PreferenceHelper;
import app.util2.CacheUtils;
import app.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void lastResIndexIsReadOnceAndUseTimeIsStored() {
        // The static field keeps its value from one test to the next; -1 forces the next call to
        // read from preferences.
        CacheUtils.lastResIndex = -1;
        PreferenceHelper.putInt("sp_last_res_index", 3);
        assertEquals(3, CacheUtils.getLastResIndex());
        PreferenceHelper.putInt("sp_last_res_index", 5);
        // Once the index is held in the field, later preference writes are not seen.
        assertEquals(3, CacheUtils.getLastResIndex());

        long before = System.currentTimeMillis();
        CacheUtils.recordLastUsedTime();
        assertTrue(PreferenceHelper.getLong("app_last_used_time", 0L) >= before);
    }

    @Test
    public void cacheFilesComeOnlyFromFoldersNamingKeywordAndAppId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app id is static, so setting it decides which folder name matches.
        AppUtils.appId = "app42";
        File root = CacheUtils.getAnalysisCacheDir(context);
        File match = new File(root, "word_app42_1");
        File other = new File(root, "word_app7_1");
        match.mkdirs();
        other.mkdirs();
        File wanted = new File(match, "a.log");
        wanted.createNewFile();
        new File(other, "b.log").createNewFile();
        // This file sits directly in the root, not in a subfolder, so it is not collected even
        // though its name has both parts; word_app7_1 has no app42 in its name, so it is skipped
        // as well.
        new File(root, "word_app42.log").createNewFile();

        Set files = CacheUtils.findCacheFiles(context, "word");

        assertEquals(1, files.size());
        assertTrue(files.contains(wanted));
    }
}
