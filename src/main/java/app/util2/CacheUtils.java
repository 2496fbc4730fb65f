/*
 * Gathers cached files from two app storage directories, keeps a few values in preferences, and
 * also serves as a DNS resolver and as a sample stream with no media. findCacheFiles calls
 * getAnalysisCacheDir for its second directory, and both pick external or internal storage by the
 * same mount test. lookup hands resolver failures to sneakyThrow. The static fields and preference
 * helpers are shared by all callers.
 */
package app.util2;

import app.util.PreferenceHelper;

import app.utils.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaFormat;
import android.os.Environment;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.internal.Symbol;

import okhttp3.Dns;

public final class CacheUtils
  implements Dns, SampleStream
{
  public static boolean ready = false;
  /**
   * -1 means the value has not been loaded yet; getLastResIndex fills it on first use.
   */
  public static int lastResIndex = -1;
  /**
   * Each Symbol is a distinct object, so the three markers can be told apart by identity.
   */
  public static final Symbol REMOVED_TASK;
  public static final Symbol CLOSED_EMPTY;
  public static final Symbol NULL_VALUE;

  static {
    REMOVED_TASK = new Symbol("REMOVED_TASK");
    CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    NULL_VALUE = new Symbol("NULL");
  }

  /**
   * Returns the entries inside each subdirectory, one level down, whose name contains both
   * pKeyword and AppUtils.appId. For example, a folder named "k_appId" holding two files adds
   * those two files. An empty pKeyword matches every name.
   */
  public static final Set findCacheFiles(Context pContext, String pKeyword) {
    // set1 holds the results and set2 the candidates. Both are HashSets, so a directory reached
    // twice, such as when both fall back to getFilesDir, is listed once.
    Set set1 = (Set)new HashSet();
    Set set2 = (Set)new HashSet();
    File cacheDir1;
    try {
      String state = Environment.getExternalStorageState();
      boolean mounted = "mounted".equals(state);
      // Internal storage is used only when external storage is unmounted and removable. Otherwise
      // a folder under the external root is used.
      if ((!mounted) && (Environment.isExternalStorageRemovable())) {
        cacheDir1 = pContext.getFilesDir();
      } else {
        File  dir = Environment.getExternalStorageDirectory();
        cacheDir1 = new File(dir, "/com.bralerix.sdk.file");
      }
    } catch(Exception e) {
      cacheDir1 = pContext.getFilesDir();
    }
    // If the folder can't be created, the internal files directory is used instead.
    if (!cacheDir1.exists()) {
      if (!cacheDir1.mkdirs()) {
        cacheDir1 = pContext.getFilesDir();
      }
    }
    File cacheDir2 = getAnalysisCacheDir(pContext);
    File[] files1;
    File[] files2;
    if (cacheDir1 != null) {
      // listFiles gives null when the path is not a readable directory, so the null check skips
      // it.
      files1 = cacheDir1.listFiles();
      if (files1 != null) {
        Collections.addAll(set2, files1);
      }
    }

    if (cacheDir2 != null) {
      files2 = cacheDir2.listFiles();
      if (files2 != null) {
        Collections.addAll(set2, files2);
      }
    }

    for (Object pKeywordObj : (Set)set2) {
      String name = ((File)pKeywordObj).getName();
      // Plain files at the top level are ignored; only matching folders are opened.
      if(((File)pKeywordObj).isDirectory()) {
        if(name.contains(pKeyword)) {
          if(name.contains(AppUtils.appId)) {
            File[] files3 = ((File)pKeywordObj).listFiles();
            if (files3 == null) {

            }
            else {

              Collections.addAll(set1, files3);
            }
          }
        }
      }
    }
    return set1;
  }

  /**
   * Stores each byte array under "csd-" plus its index. Two arrays become csd-0 and csd-1. A
   * non-byte[] element throws ClassCastException. ByteBuffer.wrap does not copy the array.
   */
  public static final void setCodecSpecificData(MediaFormat format, List list) {
    ByteBuffer buffer;
    for (int i = 0; i < list.size(); i++) {
      String codeSpecificDataName = "csd-" + i;
      byte[] data = (byte[]) list.get(i);
      buffer = ByteBuffer.wrap(data);
      format.setByteBuffer(codeSpecificDataName, buffer);
    }
  }

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    Intrinsics.checkNotNullParameter(hostname, "hostname");
    try {
      InetAddress[] addresses = InetAddress.getAllByName(hostname);
      Intrinsics.checkNotNullExpressionValue(addresses, "InetAddress.getAllByName(hostname)");
      return ArraysKt.toList(addresses);
    } catch (NullPointerException npe) {
      String msg = "Broken system behaviour for dns lookup of " + hostname;
      UnknownHostException et = new UnknownHostException(msg);
      et.initCause(npe);
      // sneakyThrow never returns. The throw keyword lets this line compile as the end of the
      // method.
      throw CacheUtils.<RuntimeException>sneakyThrow(et);
    }
  }

  public static final File getAnalysisCacheDir(Context pContext) {
    File cacheDir1;
    try {
      String state = Environment.getExternalStorageState();
      // This is the same test as in findCacheFiles, reversed. External storage gives
      // <external>/Android/data/<package>/cache/kk_analysis.
      if (("mounted".equals(state)) || (!Environment.isExternalStorageRemovable())) {
        String externalStorageDirectory = String.valueOf(Environment.getExternalStorageDirectory());
        String cachePath = externalStorageDirectory + "/Android/data/" + pContext.getPackageName() + "/cache";
        cacheDir1 = new File(cachePath, "/kk_analysis");
      } else {
        cacheDir1 = pContext.getFilesDir();
      }
    } catch (Exception exp) {
      cacheDir1 = pContext.getFilesDir();
    }
    File result = cacheDir1;
    // If mkdirs fails, the internal files directory is returned instead of the missing path.
    if (!cacheDir1.exists()) {
      if (!cacheDir1.mkdirs()) {
        File cacheDir = pContext.getFilesDir();
        return  cacheDir;
      }
    }
    return result;
  }

  public static final int getLastResIndex() {
    // A stored value of -1 is indistinguishable from "not loaded", so it is re-read on every call.
    if (lastResIndex == -1) {
      lastResIndex = PreferenceHelper.getInt("sp_last_res_index", 0);
    }

    return lastResIndex;
  }

  public static final void setIntIfValid(MediaFormat format, String key, int i) {
    // -1 means unset, so the key is left out of the format.
    if (i != -1) {
      format.setInteger(key, i);
    }
  }

  @Override
  public final void maybeThrowError() {
  }

  @Override
  public final boolean isReady() {
    // Always ready, so the player can read at once.
    return true;
  }

  @Override
  public final int skipData(long positionUs) {
    // Reports zero samples skipped.
    return 0;
  }

  @Override
  public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    // Each read yields an empty buffer flagged end of stream. -4 is ExoPlayer's value for a buffer
    // read.
    buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
    return -4;
  }

  /**
   * Saves the three credential values under a private preferences file, converting each with
   * toString.
   */
  public static final void saveCloudCredentials(Map params) {
    Context context = FacebookSdk.getApplicationContext();
    SharedPreferences prefs = ((Context) context).getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
    if ((prefs) == null) {
      return;
    } else {
      Object datasetId = params.get("dataset_id");
      Object endpoint = params.get("endpoint");
      Object accessKey = params.get("access_key");
      // Nothing is written unless all three keys are present, so a partial set is never stored.
      if ((datasetId) == null || endpoint == null || accessKey == null) {
        return;
      } else {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("dataset_id", datasetId.toString());
        editor.putString("endpoint", endpoint.toString());
        editor.putString("access_key", accessKey.toString());
        // apply writes to disk in the background and does not report failure.
        editor.apply();
        Logger.Companion logger = Logger.Companion;
        LoggingBehavior loggingBehavior = LoggingBehavior.APP_EVENTS;
        FacebookSdk.isLoggingBehaviorEnabled(loggingBehavior);
        return;
      }
    }
  }

  public static final void recordLastUsedTime() {
    // Stores wall-clock time in milliseconds since the epoch.
    PreferenceHelper.putLong("app_last_used_time", System.currentTimeMillis());
  }

  // Throws a checked exception from a method that does not declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased and unchecked, so the original throwable passes through unchanged.
    throw (T) thrown;
  }
}
