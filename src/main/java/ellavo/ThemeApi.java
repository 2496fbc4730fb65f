/*
 * Declares Retrofit GET calls for one theme's detail, a category's themes and the apps under a
 * placement id; paths resolve against the Retrofit base URL and every call returns a ResultData
 * wrapper.
 */
package ellavo;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ThemeApi {

    @GET("themes/{key}?gif=1")
    Call<ResultData<Theme>> getThemeDetail(@Path("key") String key);

    /**
     * pageSize is fixed at 100 and no page number is sent.
     */
    @GET("categories/{key}/themesByPage?pageSize=100")
    Call<ResultData<ThemeList>> getThemesByCategory(@Path("key") String categoryKey);

    /**
     * The apps (themes) listed under one placement id, e.g. the exit dialog's.
     */
    @GET("apps")
    Call<ResultData<ThemeList>> getApps(@Query("pid") String pid);
}
