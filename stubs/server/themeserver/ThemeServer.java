package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's remote services (theme, wallpaper, font, sound, sticker, button-style servers), which can't be
 * had here. It listens on this machine only and answers the calls the app makes from the data files it ships under
 * stubs/server/data, computing each answer from the request. Each area registers its endpoints in the constructor.
 */
public final class ThemeServer {
    private final HttpServer server;

    public ThemeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/themepacks/", new StubThemePackEndpoints());
        new ThemeEndpoints().register(server);
        server.createContext(WallpaperEndpoints.PATH, new WallpaperEndpoints(this));
        server.createContext("/maker/", new MakerEndpoints());
        ContentEndpoints.register(server);
    }

    /** The base URL the app is pointed at through the panda.server.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    public static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A data file shipped under stubs/server/data (on the test class path as /data/...). */
    public static byte[] data(String path) throws IOException {
        try (InputStream in = ThemeServer.class.getResourceAsStream("/data/" + path)) {
            if (in == null) {
                throw new IOException("no data file " + path);
            }
            return in.readAllBytes();
        }
    }

    public static void main(String[] args) throws IOException {
        ThemeServer server = new ThemeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        server.start();
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
