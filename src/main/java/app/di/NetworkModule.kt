package app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

/**
 * A fresh OkHttp builder for each client the app builds (update checks, APK downloads, the
 * backend APIs), as the binding catalogue hands out `okHttpBuilder`.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    fun okHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
}
