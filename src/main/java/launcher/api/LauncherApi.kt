/*
 * Declares Retrofit endpoints: one posts a signing report and returns a body-less response,
 * another fetches the wallpaper list.
 */
package launcher.api

import dto.SigningReportDto
import dto.WallpaperDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LauncherApi {

    @POST("v1/launcher/verification")
    suspend fun verify(@Body dto: SigningReportDto): Response<Unit>

    @GET("v1/launcher/wallpapers")
    suspend fun getWallpapers(): List<WallpaperDto>
}
