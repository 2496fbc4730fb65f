package service

import com.bralerix.data.model.ThemeList
import com.bralerix.model.app.ResultData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The theme service of api.ApiClient.
 */
interface ThemeService {
    /** One page of the try-out themes matching the query (all themes when it is empty). */
    @GET("tryout/themes")
    suspend fun fetchTryoutThemes(@Query("query") query: String, @Query("page") page: Int, @Query("size") size: Int): ThemeList

    /** All themes of a category (hot, daily, ...). */
    @GET("categories/{key}/themes")
    fun getThemeList(@Path("key") category: String): Call<ResultData<com.kika.kikaguide.moduleBussiness.theme.model.ThemeList>>
}
