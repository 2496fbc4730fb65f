package com.bralerix.tortaren.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A key-button style read from its unpacked folder: config.json names the key images (normal,
 * pressed) and the key text colour.
 */
public class ButtonInfo {
    public final File normal;
    public final File pressed;
    public final String textColor;

    /**
     * A missing or unreadable config.json is rethrown as JSONException, so callers catch one type.
     */
    public ButtonInfo(File dir) throws JSONException {
        String json;
        try {
            json = new String(Files.readAllBytes(new File(dir, "config.json").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new JSONException("no config.json in " + dir);
        }
        JSONObject config = new JSONObject(json);
        // The image names are resolved against dir. getString throws JSONException when a key is
        // missing.
        normal = new File(dir, config.getString("normal"));
        pressed = new File(dir, config.getString("pressed"));
        textColor = config.getString("textColor");
    }
}
