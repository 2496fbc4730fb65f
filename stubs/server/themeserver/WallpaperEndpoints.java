package themeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The wallpaper service: GET v2/wallpapers/pages/{page}?offset=N answers one page of the catalogue in
 * data/wallpapers/wallpapers.json (offset of the next page, -1 after the last); GET v2/wallpapers/images/{key}.png
 * answers a placeholder image for any wallpaper.
 */
final class WallpaperEndpoints implements HttpHandler {
    static final String PATH = "/v2/wallpapers/";
    private final ThemeServer server;

    WallpaperEndpoints(ThemeServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring(PATH.length());
        if (rest.startsWith("images/") && rest.endsWith(".png")) {
            ThemeServer.send(exchange, 200, "image/png", ThemeServer.data("wallpapers/placeholder.png"));
            return;
        }
        String page = rest.startsWith("pages/") ? rest.substring("pages/".length()) : "";
        if (!page.equals("wallpapers") && !page.equals("wallpapers_details")) {
            ThemeServer.sendJson(exchange, 404, "{\"error\":\"unknown page\"}");
            return;
        }
        JsonObject catalogue = new Gson().fromJson(new String(ThemeServer.data("wallpapers/wallpapers.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        JsonArray all = catalogue.getAsJsonArray("items");
        Map<String, String> query = ThemeServer.query(exchange);
        int offset;
        try {
            offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        } catch (NumberFormatException e) {
            offset = -1;
        }
        if (offset < 0 || offset > all.size()) {
            ThemeServer.sendJson(exchange, 400, "{\"error\":\"bad offset\"}");
            return;
        }
        int end = Math.min(all.size(), offset + catalogue.get("pageSize").getAsInt());
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) {
            items.add(wallpaper(all.get(i).getAsJsonObject()));
        }
        JsonObject section = new JsonObject();
        section.add("items", items);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject data = new JsonObject();
        data.addProperty("title", catalogue.get("title").getAsString());
        data.add("sections", sections);
        data.addProperty("offset", end < all.size() ? end : -1);
        ThemeServer.sendJson(exchange, 200, data.toString());
    }

    private JsonElement wallpaper(JsonObject entry) {
        String key = entry.get("key").getAsString();
        String image = server.baseUrl() + "v2/wallpapers/images/" + key + ".png";
        JsonObject content = new JsonObject();
        content.addProperty("imageUrl", image);
        JsonObject author = new JsonObject();
        author.addProperty("name", entry.get("author").getAsString());
        JsonObject lock = new JsonObject();
        lock.addProperty("type", entry.get("lock").getAsInt());
        JsonObject wallpaper = new JsonObject();
        wallpaper.addProperty("key", key);
        wallpaper.addProperty("title", entry.get("title").getAsString());
        wallpaper.add("content", content);
        wallpaper.addProperty("thumbUrl", image);
        wallpaper.add("author", author);
        wallpaper.add("lock", lock);
        return wallpaper;
    }
}
