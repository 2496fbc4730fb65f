package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * GET /themepacks/{key}[.zip]: the theme package for a theme key, zipped on request from the
 * folder data/themepacks/{key} (res/colors.xml and res/drawable-*); 404 for an unknown key.
 */
public final class StubThemePackEndpoints implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/themepacks/".length());
        if (key.endsWith(".zip")) {
            key = key.substring(0, key.length() - 4);
        }
        URL folder = key.isEmpty() || key.contains("/") || key.contains("..")
                ? null : ThemeServer.class.getResource("/data/themepacks/" + key);
        if (folder == null) {
            ThemeServer.sendJson(exchange, 404, "{\"errorCode\":404,\"errorMsg\":\"no theme " + key + "\"}");
            return;
        }
        try {
            ThemeServer.send(exchange, 200, "application/zip", zip(new File(folder.toURI()).toPath()));
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static byte[] zip(Path root) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(root.relativize(file).toString().replace(File.separatorChar, '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
