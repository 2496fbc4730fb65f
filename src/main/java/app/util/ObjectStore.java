package app.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Objects kept as JSON files by name under the app's files folder.
 */
public final class ObjectStore {

    private static File file(Context context, String name) {
        // Every name shares the "objects" folder, so writing an existing name replaces that
        // object.
        return new File(new File(context.getFilesDir(), "objects"), name);
    }

    /** The object stored under name, or null when none is stored. */
    public static Object readObject(Context context, String name, Class<?> objectClass) {
        File file = file(context, name);
        // A missing file and unreadable or mismatched JSON both give null, so callers cannot tell
        // these apart.
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // An empty file also gives null, since Gson returns null at end of input.
            return new Gson().fromJson(reader, objectClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Stores the object under name, replacing what was there; the flag has no effect here. */
    public static boolean writeObject(Context context, String name, Object object, boolean flag) {
        File file = file(context, name);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            // A null object is written as JSON null and reads back as null.
            new Gson().toJson(object, writer);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
