/*
 * Declares a Retrofit multipart upload: the log file goes as one part, and each map entry as a
 * separate part.
 */
package launcher.api

import dto.SendLogResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface LogUploadApi {

    @Multipart
    @POST("v1/logs/upload_log")
    suspend fun uploadLog(
        @Part file: MultipartBody.Part,
        @PartMap params: Map<String, String>
    ): SendLogResponse
}
