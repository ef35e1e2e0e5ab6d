package contacts.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import id.BackendUrl
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The developer-contacts client (binding 100 of the catalogue): the launcher's backend host
 * ([BackendUrl], which runs and tests point elsewhere), a plain client without the account's
 * session or token handling, JSON bodies.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object ContactsModule {

    @Provides
    @Singleton
    fun developerContactsApi(okHttpBuilder: OkHttpClient.Builder): DeveloperContactsApi =
        Retrofit.Builder()
            .baseUrl(BackendUrl.base)
            .client(okHttpBuilder.build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(DeveloperContactsApi::class.java)
}
