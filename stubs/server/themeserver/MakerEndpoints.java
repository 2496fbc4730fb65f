package themeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The theme maker's endpoints under /maker/: the background groups, the key-button styles and the
 * key-press effects (lists from data/maker/index.json), each style and effect as a zip built from
 * its files under data/maker/, and placeholder images.
 */
final class MakerEndpoints implements HttpHandler {
    private final JsonObject index;

    MakerEndpoints() throws IOException {
        index = new Gson().fromJson(new String(ThemeServer.data("maker/index.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/maker/";
        String[] path = exchange.getRequestURI().getPath().substring("/maker/".length()).split("/");
        switch (path[0]) {
            case "backgrounds": {
                JsonArray groups = new JsonArray();
                for (JsonElement g : index.getAsJsonArray("backgrounds")) {
                    JsonObject group = new JsonObject();
                    group.addProperty("name", g.getAsJsonObject().get("name").getAsString());
                    JsonArray resources = new JsonArray();
                    for (JsonElement image : g.getAsJsonObject().getAsJsonArray("images")) {
                        JsonObject bg = new JsonObject();
                        bg.addProperty("id", image.getAsInt());
                        bg.addProperty("background", base + "image/" + image.getAsString() + ".png");
                        bg.addProperty("thumbnail", base + "image/" + image.getAsString() + "_thumb.png");
                        resources.add(bg);
                    }
                    group.add("resources", resources);
                    groups.add(group);
                }
                ThemeServer.sendJson(exchange, 200, groups.toString());
                return;
            }
            case "buttons":
            case "effects": {
                JsonArray items = new JsonArray();
                for (Map.Entry<String, JsonElement> e : index.getAsJsonObject(path[0]).entrySet()) {
                    JsonObject item = new JsonObject();
                    if (path[0].equals("buttons")) {
                        item.addProperty("id", e.getKey());
                        item.addProperty("preview", base + "image/" + e.getKey() + ".png");
                    } else {
                        item.addProperty("id", Integer.parseInt(e.getKey()));
                        item.addProperty("type", e.getValue().getAsJsonObject().get("type").getAsInt());
                        item.addProperty("previewIcon", base + "image/effect_" + e.getKey() + ".png");
                    }
                    item.addProperty("zip", base + "zip/" + path[0] + "/" + e.getKey());
                    items.add(item);
                }
                ThemeServer.sendJson(exchange, 200, items.toString());
                return;
            }
            case "zip": {
                JsonObject kind = path.length == 3 ? index.getAsJsonObject(path[1]) : null;
                JsonElement entry = kind != null ? kind.get(path[2]) : null;
                if (entry == null) {
                    ThemeServer.sendJson(exchange, 404, "{\"error\":\"no such item\"}");
                    return;
                }
                JsonArray files = entry.isJsonArray() ? entry.getAsJsonArray() : entry.getAsJsonObject().getAsJsonArray("files");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    for (JsonElement file : files) {
                        zip.putNextEntry(new ZipEntry(file.getAsString()));
                        zip.write(ThemeServer.data("maker/" + path[1] + "/" + path[2] + "/" + file.getAsString()));
                        zip.closeEntry();
                    }
                }
                ThemeServer.send(exchange, 200, "application/zip", bytes.toByteArray());
                return;
            }
            case "image":
                ThemeServer.send(exchange, 200, "image/png", ThemeServer.data("maker/placeholder.png"));
                return;
            default:
                ThemeServer.sendJson(exchange, 404, "{\"error\":\"unknown path\"}");
        }
    }
}
