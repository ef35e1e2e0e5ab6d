package app.ui.options

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import launcher.api.LogUploadApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Where log files are sent: the log service's address from the catalogue (app/di/ProviderFactory
 * binding 120), unless the system property [PROPERTY] names another host, so runs and tests can
 * send to the stand-in on 127.0.0.1.
 */
object LogUploadUrl {
    const val PROPERTY = "vaglauncher.logs.url"
    private const val DEFAULT = "https://service.carlauncher.example/"

    val base: String get() = System.getProperty(PROPERTY) ?: DEFAULT
}

/** The log service's client (catalogue binding 120): a plain client, JSON replies. */
@Module
@InstallIn(SingletonComponent::class)
object LogUploadModule {
    @Provides
    fun logUploadApi(builder: OkHttpClient.Builder, json: Json): LogUploadApi = Retrofit.Builder()
        .baseUrl(LogUploadUrl.base)
        .client(builder.build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(LogUploadApi::class.java)
}
