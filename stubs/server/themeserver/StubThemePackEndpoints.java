package themeserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


/**
 * GET /themepacks/{key}[.zip]: the theme package of a listed theme (data/themes/themes.json), zipped on request from
 * the theme's own data: res/colors.xml and res/drawable-xhdpi-v4 key and background images in the theme's colours
 * (its "colors", else ones made from its key, as its thumbnail's colour is), with the res/drawable xml of the key
 * state pictures; 404 for an unknown key.
 */
public final class StubThemePackEndpoints implements HttpHandler {
    private final JsonObject data;

    public StubThemePackEndpoints() throws IOException {
        data = new Gson().fromJson(new String(ThemeServer.data("themes/themes.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/themepacks/".length());
        if (key.endsWith(".zip")) {
            key = key.substring(0, key.length() - 4);
        }
        for (JsonElement theme : data.getAsJsonArray("themes")) {
            if (key.equals(theme.getAsJsonObject().get("key").getAsString())) {
                ThemeServer.send(exchange, 200, "application/zip", zip(colors(key, theme.getAsJsonObject().getAsJsonObject("colors"))));
                return;
            }
        }
        ThemeServer.sendJson(exchange, 404, "{\"errorCode\":404,\"errorMsg\":\"no theme " + key + "\"}");
    }

    /** The theme's colours by resource name: given in its data, or made from its key. */
    private static Map<String, Color> colors(String key, JsonObject given) {
        Map<String, Color> colors = new LinkedHashMap<>();
        if (given != null) {
            for (Map.Entry<String, JsonElement> e : given.entrySet()) {
                colors.put(e.getKey(), new Color((int) Long.parseLong(e.getValue().getAsString().substring(1), 16), true));
            }
            return colors;
        }
        Color base = ThemeEndpoints.color(key);
        colors.put("key_text_color", Color.WHITE);
        colors.put("key_text_color_functional", base.brighter());
        colors.put("suggested_word_color", base.brighter());
        colors.put("colorSuggested", base.brighter());
        colors.put("keyboard_background_color", base.darker());
        return colors;
    }

    private static byte[] zip(Map<String, Color> colors) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Color> e : colors.entrySet()) {
            xml.append(String.format("    <color name=\"%s\">#%08X</color>%n", e.getKey(), e.getValue().getRGB()));
        }
        xml.append("</resources>\n");
        Color background = colors.get("keyboard_background_color");
        Color key = colors.get("key_text_color_functional");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "res/colors.xml", xml.toString().getBytes(StandardCharsets.UTF_8));
            put(zip, "res/drawable-xhdpi-v4/btn_keyboard_key_normal_normal.png", ThemeEndpoints.png(background.brighter(), 8));
            put(zip, "res/drawable-xhdpi-v4/btn_keyboard_key_normal_pressed.png", ThemeEndpoints.png(key, 8));
            put(zip, "res/drawable-xhdpi-v4/btn_keyboard_key_functional_normal.png", ThemeEndpoints.png(key.darker(), 8));
            put(zip, "res/drawable-xhdpi-v4/btn_keyboard_key_functional_pressed.png", ThemeEndpoints.png(key, 8));
            put(zip, "res/drawable-xhdpi-v4/keyboard_background.png", ThemeEndpoints.png(background, 8));
            // the key pictures are state pictures made of the images above
            put(zip, "res/drawable/btn_keyboard_key.xml", "<selector/>".getBytes(StandardCharsets.UTF_8));
            put(zip, "res/drawable/btn_keyboard_key_functional.xml", "<selector/>".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content);
        zip.closeEntry();
    }
}
