/*
 * One handler is registered on three prefixes and picks its action by exact path, with upload and
 * submit also needing POST. List data comes from JSON files under content/. Replies that carry
 * data wrap it as errorCode 0. A RuntimeException while parsing a query, file or body becomes a
 * 400 reply.
 */
package themeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the font, sound and sticker services: cool-font list (/fonts/cool?type=), sound
 * list (/sounds/list?category=&page=&size=), sound files (/sounds/file/NAME) and covers (/sounds/cover/NAME),
 * the sticker store's groups (/stickers/groups) and images (/stickers/img/NAME), sticker upload
 * (/stickers/upload, multipart "pics") and sticker submit (/stickers/submit, JSON array).
 */
final class ContentEndpoints implements HttpHandler {
    static void register(HttpServer server) {
        ContentEndpoints endpoints = new ContentEndpoints();
        server.createContext("/fonts/", endpoints);
        server.createContext("/sounds/", endpoints);
        server.createContext("/stickers/", endpoints);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = ThemeServer.query(exchange);
        try {
            if (path.equals("/fonts/cool")) {
                fonts(exchange, query);
            } else if (path.equals("/sounds/list")) {
                sounds(exchange, query);
            } else if (path.startsWith("/sounds/file/")) {
                soundFile(exchange, path.substring("/sounds/file/".length()));
            } else if (path.startsWith("/sounds/cover/") || path.startsWith("/stickers/img/")) {
                ThemeServer.send(exchange, 200, "image/png", ThemeServer.data("maker/placeholder.png"));
            } else if (path.equals("/stickers/groups")) {
                stickerGroups(exchange);
            } else if (path.equals("/stickers/upload") && "POST".equals(exchange.getRequestMethod())) {
                upload(exchange);
            } else if (path.equals("/stickers/submit") && "POST".equals(exchange.getRequestMethod())) {
                submit(exchange);
            } else {
                ThemeServer.sendJson(exchange, 404, "{\"errorCode\":404,\"errorMsg\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            ThemeServer.sendJson(exchange, 400, "{\"errorCode\":400,\"errorMsg\":\"bad request\"}");
        }
    }

    private static JsonArray load(String name) throws IOException {
        return JsonParser.parseString(new String(ThemeServer.data("content/" + name), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static String result(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("errorCode", 0);
        result.add("data", data);
        return result.toString();
    }

    /** type 1 asks for the VIP fonts only; any other type for all. */
    private void fonts(HttpExchange exchange, Map<String, String> query) throws IOException {
        boolean vipOnly = "1".equals(query.get("type"));
        JsonArray list = new JsonArray();
        for (JsonElement font : load("fonts.json")) {
            if (!vipOnly || font.getAsJsonObject().get("mVip").getAsBoolean()) {
                list.add(font);
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("list", list);
        ThemeServer.sendJson(exchange, 200, result(entity));
    }

    /** The sounds of a category (all when none is asked), one page; file URLs point back here. */
    private void sounds(HttpExchange exchange, Map<String, String> query) throws IOException {
        String category = query.get("category");
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : load("sounds.json")) {
            JsonObject sound = element.getAsJsonObject();
            if (category == null || category.equals(sound.get("category").getAsString())) {
                matching.add(sound);
            }
        }
        JsonArray out = new JsonArray();
        // Pages count from 0: page 1 with size 20 gives matches 20 to 39, and a page past the end
        // gives an empty array.
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            JsonObject sound = matching.get(i).deepCopy();
            String name = sound.get("name").getAsString();
            sound.addProperty("download_url", base + "sounds/file/" + name);
            sound.addProperty("preview", base + "sounds/cover/" + name);
            out.add(sound);
        }
        ThemeServer.sendJson(exchange, 200, out.toString());
    }

    /** The store's sticker groups, each sticker an image URL back here. */
    private void stickerGroups(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/stickers/img/";
        JsonArray groups = new JsonArray();
        for (JsonElement element : load("stickers.json")) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            JsonArray stickers = new JsonArray();
            for (JsonElement file : group.getAsJsonArray("stickers")) {
                stickers.add(base + file.getAsString());
            }
            group.add("stickers", stickers);
            group.addProperty("authorIcon", base + group.get("key").getAsString() + "_author.png");
            groups.add(group);
        }
        ThemeServer.sendJson(exchange, 200, result(groups));
    }

    private void soundFile(HttpExchange exchange, String name) throws IOException {
        for (JsonElement element : load("sounds.json")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                ThemeServer.send(exchange, 200, "audio/wav", ThemeServer.data("content/click.wav"));
                return;
            }
        }
        ThemeServer.sendJson(exchange, 404, "{\"errorCode\":404,\"errorMsg\":\"no such sound\"}");
    }

    /** Each uploaded picture gets a URL, its size, its PNG width and height (0 if not a PNG) and md5. */
    private void upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            ThemeServer.sendJson(exchange, 400, "{\"errorCode\":400,\"errorMsg\":\"not multipart\"}");
            return;
        }
        String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonArray infos = new JsonArray();
        // ISO-8859-1 maps each byte to one char, so string offsets are byte offsets and getBytes
        // gives back the same bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf(boundary, start + boundary.length());
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(start, headersEnd);
            if (headers.contains("name=\"pics\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                // The part ends two bytes before the next boundary, which drops the CRLF that
                // precedes it.
                byte[] content = text.substring(headersEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
                JsonObject info = new JsonObject();
                info.addProperty("url", host + "stickers/img/" + fileName);
                info.addProperty("size", content.length);
                // In the PNG format, width and height are big-endian ints at bytes 16 and 20,
                // inside the IHDR chunk.
                boolean png = content.length >= 24 && content[1] == 'P' && content[2] == 'N' && content[3] == 'G';
                info.addProperty("width", png ? readInt(content, 16) : 0);
                info.addProperty("height", png ? readInt(content, 20) : 0);
                info.addProperty("md5", md5(content));
                infos.add(info);
            }
            start = next;
        }
        if (infos.size() == 0) {
            ThemeServer.sendJson(exchange, 400, "{\"errorCode\":400,\"errorMsg\":\"no pictures\"}");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("uploadStickerInfos", infos);
        ThemeServer.sendJson(exchange, 200, result(data));
    }

    /** A pack is taken when every entry names its url, md5, author and group. */
    private void submit(HttpExchange exchange) throws IOException {
        JsonArray pack = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement element : pack) {
            JsonObject sticker = element.getAsJsonObject();
            // A missing author or group makes get return null, so getAsString throws and handle
            // answers 400 bad request.
            if (!sticker.has("url") || !sticker.has("md5") || sticker.get("author").getAsString().isEmpty()
                    || sticker.get("group").getAsString().isEmpty()) {
                ThemeServer.sendJson(exchange, 400, "{\"errorCode\":400,\"errorMsg\":\"incomplete sticker\"}");
                return;
            }
        }
        // This is checked after the loop, so an empty array passes it and is refused here.
        if (pack.size() == 0) {
            ThemeServer.sendJson(exchange, 400, "{\"errorCode\":400,\"errorMsg\":\"empty pack\"}");
            return;
        }
        JsonObject data = new JsonObject();
        data.add("uploadStickerInfos", new JsonArray());
        ThemeServer.sendJson(exchange, 200, result(data));
    }

    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(content)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
