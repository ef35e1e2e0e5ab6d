package weather2

import android.content.Context
import app.location.GeoLocationProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The weather screen's graph, as the binding catalogue (app/di/ProviderFactory.kt) builds it:
 * [124] the weather service client, [123] the forecast cache in front of it, and the device
 * location whose fixes trigger a load. The system property `vaglauncher.weather.baseUrl` points
 * the client at a stand-in for runs and tests.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherModule {

    @Provides
    @Singleton
    fun weatherApi(builder: OkHttpClient.Builder): WeatherApi =
        Retrofit.Builder()
            .baseUrl(System.getProperty("vaglauncher.weather.baseUrl") ?: "https://api.weatherapi.com/")
            .client(builder.build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WeatherApi::class.java)

    @Provides
    @Singleton
    fun forecastRepository(api: WeatherApi): ForecastRepository = ForecastRepository(api)

    @Provides
    @Singleton
    fun geoLocationProvider(@ApplicationContext context: Context): GeoLocationProvider = GeoLocationProvider(context)
}
