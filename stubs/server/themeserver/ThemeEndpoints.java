package themeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The theme service's endpoints (data/themes/themes.json): theme detail, paged themes of a category, the try-out list
 * (filtered by query, paged), app lists by placement id, and placeholder thumbnails; each theme names its pack
 * (android_raw_zip_url, /themepacks/{key}).
 */
public final class ThemeEndpoints {
    private final JsonObject data;

    public ThemeEndpoints() throws IOException {
        data = new Gson().fromJson(new String(ThemeServer.data("themes/themes.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    public void register(HttpServer server) {
        server.createContext("/v2/themes/", this::detail);
        server.createContext("/v2/categories/", this::category);
        server.createContext("/categories/", this::category);
        server.createContext("/v2/apps", this::apps);
        server.createContext("/v2/tryout/themes", this::tryout);
        server.createContext("/images/themes/", this::image);
    }

    // GET /v2/themes/{key}
    private void detail(HttpExchange ex) throws IOException {
        String key = last(ex);
        for (JsonElement t : themes()) {
            if (key.equals(str(t, "key"))) {
                ThemeServer.sendJson(ex, 200, result(theme(ex, t)).toString());
                return;
            }
        }
        ThemeServer.sendJson(ex, 404, "{\"errorCode\":404,\"errorMsg\":\"no theme " + key + "\"}");
    }

    // GET /v2/categories/{key}/themes, [/v2]/categories/{key}/themesByPage?pageSize=N[&pageNum=P]
    private void category(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] parts = (path.startsWith("/categories/") ? "/v2" + path : path).split("/");
        if (parts.length != 5 || !"themesByPage".equals(parts[4]) && !"themes".equals(parts[4])) {
            ThemeServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> q = ThemeServer.query(ex);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement t : themes()) {
            if (t.getAsJsonObject().getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive(key(parts[3])))) {
                found.add(t);
            }
        }
        int size = "themes".equals(parts[4]) ? found.size() : num(q, "pageSize", 20);
        JsonObject list = page(ex, found, num(q, "pageNum", 1), size);
        ThemeServer.sendJson(ex, 200, result(list).toString());
    }

    // GET /v2/apps?pid=P
    private void apps(HttpExchange ex) throws IOException {
        String pid = ThemeServer.query(ex).get("pid");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement a : data.getAsJsonArray("apps")) {
            if (str(a, "pid").equals(pid)) {
                for (JsonElement k : a.getAsJsonObject().getAsJsonArray("keys")) {
                    for (JsonElement t : themes()) {
                        if (k.getAsString().equals(str(t, "key"))) {
                            found.add(t);
                        }
                    }
                }
            }
        }
        ThemeServer.sendJson(ex, 200, result(page(ex, found, 1, found.size())).toString());
    }

    // GET /v2/tryout/themes?query=Q&page=P&size=N: themes whose category or name holds the query
    private void tryout(HttpExchange ex) throws IOException {
        Map<String, String> q = ThemeServer.query(ex);
        String query = key(q.getOrDefault("query", ""));
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement t : themes()) {
            String categories = t.getAsJsonObject().getAsJsonArray("categories").toString();
            if (query.isEmpty() || categories.contains("\"" + query + "\"") || key(str(t, "name")).contains(query)) {
                found.add(t);
            }
        }
        ThemeServer.sendJson(ex, 200, page(ex, found, num(q, "page", 1), num(q, "size", 20)).toString());
    }

    // GET /images/themes/{key}.png: a solid square, its colour taken from the key
    private void image(HttpExchange ex) throws IOException {
        ThemeServer.send(ex, 200, "image/png", png(color(last(ex)), 32));
    }

    /** A size x size png of one colour (thumbnails, and the pictures of theme packs). */
    static byte[] png(Color color, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A theme's colour, made from its key (its thumbnail and its pack use it). */
    static Color color(String key) {
        return Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
    }

    private JsonArray themes() {
        return data.getAsJsonArray("themes");
    }

    /** {"theme_list": [...]} with page (from 1) of the given size. */
    private static JsonObject page(HttpExchange ex, List<JsonElement> all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            list.add(theme(ex, all.get(i)));
        }
        JsonObject out = new JsonObject();
        out.add("theme_list", list);
        return out;
    }

    private static JsonObject theme(HttpExchange ex, JsonElement source) {
        JsonObject t = source.getAsJsonObject().deepCopy();
        t.remove("categories");
        t.remove("colors");
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        String image = host + "/images/themes/" + str(t, "key") + ".png";
        t.addProperty("android_raw_zip_url", host + "/themepacks/" + str(t, "key"));
        t.addProperty("thumb_url", image);
        t.addProperty("icon", image);
        t.addProperty("preview", image);
        return t;
    }

    private static JsonObject result(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", 0);
        out.addProperty("errorMsg", "ok");
        out.add("data", data);
        return out;
    }

    private static String str(JsonElement e, String name) {
        return e.getAsJsonObject().get(name).getAsString();
    }

    private static int num(Map<String, String> q, String name, int fallback) {
        return q.containsKey(name) ? Integer.parseInt(q.get(name)) : fallback;
    }

    /** Category keys as the app names them (its tab titles, e.g. "For you") match lower-case, without spaces. */
    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT).replace(" ", "");
    }

    private static String last(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
    }
}
