package app.ui.options

import app.update2.UpdateSourceUrl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import launcher.api.LogUploadApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * [120] The log upload of the log files screen: a plain client on the launcher's service host,
 * the host the update checks and the launcher API use (runs and tests point it at 127.0.0.1).
 */
@Module
@InstallIn(SingletonComponent::class)
object LogUploadModule {

    @Provides
    @Singleton
    fun logUploadApi(builder: OkHttpClient.Builder, json: Json): LogUploadApi = Retrofit.Builder()
        .baseUrl(UpdateSourceUrl.base)
        .client(builder.build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(LogUploadApi::class.java)
}
