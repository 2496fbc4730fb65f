package creator;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The maker's lists (backgrounds, button styles, effects) from the theme service. The base URL is
 * the panda.server.url setting when set.
 */
public final class MakerServer {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String url(String path) {
        // The panda.server.url system property overrides the default base. path is appended as is,
        // so the base must end in a slash.
        return System.getProperty("panda.server.url", "https://api.theme-service.example/v2/") + path;
    }

    /** The JSON answer of path parsed as type, or null when the call fails. */
    public static <T> T get(String path, Type type) {
        // Blocking call; try-with-resources closes the response on every path.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url(path)).build()).execute()) {
            return response.isSuccessful() ? new Gson().fromJson(response.body().charStream(), type) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
