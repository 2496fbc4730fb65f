package app.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import runtime.ThreadPools;

/**
 * Objects kept as JSON files under files/object_store, one file per key.
 */
public final class ObjectStore {
    private static File file(Context context, String key) {
        File dir = new File(context.getFilesDir(), "object_store");
        dir.mkdirs();
        return new File(dir, key);
    }

    /** The object stored under key, or null when there is none or it can't be read. */
    public static Object readObject(Context context, String key, Class<?> type) {
        File file = file(context, key);
        if (!file.exists()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new FileReader(file);
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            IoUtils.close(reader);
        }
    }

    /** Stores the object under key (a null object removes it); async writes it on a background thread. */
    public static boolean writeObject(Context context, String key, Object value, boolean async) {
        if (async) {
            ThreadPools.background.execute(() -> writeObject(context, key, value, false));
            return true;
        }
        File file = file(context, key);
        if (value == null) {
            return file.delete();
        }
        Writer writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(new Gson().toJson(value));
            return true;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return false;
        } finally {
            IoUtils.close(writer);
        }
    }
}
