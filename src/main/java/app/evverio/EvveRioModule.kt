package app.evverio

import android.content.Context
import app.concurrency.AppDispatchers
import app.data.evverio.EvveRioRepository
import app.evverio.metric.CatalogRepository
import app.evverio.metric.MetricsCatalogRepository
import app.marker.TelemetryController
import app.settings.PagesConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import evverio.dto.EvveRioApi
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The LAN telemetry box's client, as the app graph's catalogue (AppComponent.createApiService,
 * ProviderFactory 75-77) builds it. The box's address is not known here: every call carries the
 * full URL made from the address the user stored, so the base URL is only Retrofit's required
 * placeholder and is never called.
 */
@Module
@InstallIn(SingletonComponent::class)
object EvveRioModule {

    /** Short timeouts: the box sits on the car's Wi-Fi and a poll that hangs only delays the next one. */
    @Provides
    fun evveRioApi(builder: OkHttpClient.Builder, json: Json): EvveRioApi {
        val client = builder
            .connectTimeout(3000L, TimeUnit.MILLISECONDS)
            .readTimeout(3000L, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .build()
        return Retrofit.Builder()
            .baseUrl("http://device.example/")
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(EvveRioApi::class.java)
    }

    @Provides
    fun evveRioRepository(api: EvveRioApi, dispatchers: AppDispatchers): EvveRioRepository =
        EvveRioRepository(api, dispatchers)

    /** One catalogue for the app: it caches metrics.js in memory and in a file. */
    @Provides
    @Singleton
    fun catalogRepository(
        api: EvveRioApi,
        @ApplicationContext context: Context,
        json: Json,
        dispatchers: AppDispatchers,
    ): CatalogRepository = MetricsCatalogRepository(api, context, json, dispatchers)

    /** One poller for the app: every screen and indicator shares its state flow. */
    @Provides
    @Singleton
    fun telemetryController(
        repository: EvveRioRepository,
        catalog: CatalogRepository,
        preferences: PagesConfig,
        dispatchers: AppDispatchers,
    ): TelemetryController = TelemetryController(repository, catalog, preferences, dispatchers)
}
