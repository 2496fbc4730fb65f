/*
 * Calls ApiClient's service against the local theme server. fetch enqueues a call with a
 * ResponseCallback that keeps the parsed body, then idles the main looper until a body is there.
 * The first test checks a theme detail, the exit_app list and the hot category page. The second
 * checks that a 404 with a body that cannot be parsed is written to the ErrorReporter log and
 * never reaches onSuccess.
 */
package themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

/** The theme service client (network.ApiClient, ellavo.ThemeApi): detail and app lists, and its reply rules. */
@RunWith(RobolectricTestRunner.class)
public class ThemeApiClientTest {
    @Rule
    public ThemeServerRule rule = new ThemeServerRule();

    /**
     * Returns null if no body arrives before idleUntil gives up, after about five seconds.
     */
    private static <T> T fetch(Call<T> call) throws InterruptedException {
        AtomicReference<T> body = new AtomicReference<>();
        // Only onSuccess is overridden, so errors are left to ResponseCallback's own handling.
        call.enqueue(new ApiClient.ResponseCallback<T>() {
            @Override
            public void onSuccess(Response<T> response, T result) {
                body.set(result);
            }
        });
        // Retrofit on Android delivers callbacks on the main thread, so the main looper has to be
        // idled for onSuccess to run.
        ThemeServerRule.idleUntil(() -> body.get() != null);
        return body.get();
    }

    @Test
    public void detailAndAppListsComeFromTheServer() throws Exception {
        ResultData<Theme> detail = fetch(ApiClient.Holder.INSTANCE.getService().getThemeDetail("t05"));
        assertEquals("Ocean Board", detail.getData().name);
        ResultData<ThemeList> apps = fetch(ApiClient.Holder.instance.getService().getApps("exit_app"));
        // The exit_app list has six themes, in server order, with neonglow first.
        assertEquals(6, apps.getData().getThemes().size());
        assertEquals("com.panda.theme.neonglow", apps.getData().getThemes().get(0).getPackageName());
        ResultData<ThemeList> hot = fetch(ApiClient.Holder.INSTANCE.getService().getThemesByCategory("hot"));
        assertEquals(18, hot.getData().getThemes().size());
    }

    @Test
    public void unreadableClientErrorIsReportedAndNoSuccessCalled() throws Exception {
        // an unknown list: 404 with a plain-text body that can't be parsed, reported with url, body and code
        AtomicReference<Object> body = new AtomicReference<>();
        // "hot/x" is used as a single path value, so its slash is encoded as %2F in the URL that
        // the report shows.
        ApiClient.Holder.INSTANCE.getService().getThemesByCategory("hot/x").enqueue(new ApiClient.ResponseCallback<ResultData<ThemeList>>() {
            @Override
            public void onSuccess(Response<ResultData<ThemeList>> response, ResultData<ThemeList> result) {
                body.set(result);
            }
        });
        // The test waits for the log entry rather than for the callback, because onSuccess must
        // never run.
        ThemeServerRule.idleUntil(() -> !ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
        String report = ShadowLog.getLogsForTag("ErrorReporter").get(0).msg;
        // The report ends with the response body and the HTTP code, each in brackets.
        assertTrue(report, report.contains("/v2/categories/hot%2Fx/themesByPage") && report.endsWith("[body:not found][code:404]"));
        assertNull(body.get());
    }
}
