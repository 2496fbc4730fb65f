package api;

import com.bralerix.model.app.ResultData;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paged theme lists of a category (the for-you list is the category named by R.string.theme_home_foryou).
 */
public interface ThemeApi {
    /**
     * The page size is fixed at 20 in the path, so only pageNum varies between calls.
     */
    @GET("categories/{key}/themesByPage?pageSize=20")
    Call<ResultData<ThemeList>> getThemes(@Path("key") String key, @Query("pageNum") int page);
}
