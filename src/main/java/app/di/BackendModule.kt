package app.di

import android.content.Context
import api.bearer.BearerApiClient
import app.auth.AuthScreenNavigator
import app.coroutine3.UserDataAdapter
import app.purchases.PurchaseStorage
import app.settings.PagesConfig
import app.userdata.ClaimPurchaseUseCase
import app.userdata.GetProductsUseCase
import app.userdata.GetUserUseCase
import app.userdata.RefreshPurchasesUseCase
import app.userdata.RefreshTokenUseCase
import dagger.BindsOptionalOf
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import id.TokenAuthenticator
import id.backendInterceptors
import id.createBearerApiClient
import java.util.Optional
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import launcher.api.LauncherApi
import app.update2.UpdateSourceUrl
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.OkHttpClient
import session.SessionInvalidationHandler
import session4.SessionInvalidator

/**
 * The launcher's own backend as the binding catalogue (app/di/ProviderFactory.kt, numbers in
 * brackets) builds it: one JSON codec, the signed-in user's data in the keyed settings, the bearer
 * client with its interceptors and token authenticator, and the account and purchase use cases.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BackendModule {

    /**
     * [45] The session invalidator's host callback (sign-out cleanup, then the sign-in screen) is
     * optional: until it is bound, an invalidated session is only cleared.
     */
    @BindsOptionalOf
    abstract fun sessionInvalidationHandler(): SessionInvalidationHandler

    /** The payments repository's sign-in navigator, which it keeps but does not call. */
    @BindsOptionalOf
    abstract fun authScreenNavigator(): AuthScreenNavigator

    companion object {

        /** [43] Unknown fields in backend replies are skipped. */
        @Provides
        @Singleton
        fun json(): Json = Json { ignoreUnknownKeys = true }

        /** [44] */
        @Provides
        @Singleton
        fun userDataAdapter(preferences: PagesConfig, json: Json): UserDataAdapter = UserDataAdapter(preferences, json)

        /** [46] */
        @Provides
        @Singleton
        fun purchaseStorage(@ApplicationContext context: Context): PurchaseStorage = PurchaseStorage(context)

        /** [45] The provider and the mutator role are the same adapter. */
        @Provides
        @Singleton
        fun sessionInvalidator(
            userData: Lazy<UserDataAdapter>,
            purchases: Lazy<PurchaseStorage>,
            handler: Optional<SessionInvalidationHandler>,
        ): SessionInvalidator = SessionInvalidator(userData, userData, purchases, handler)

        /** [41] The authenticator is given the same builder the client is built from. */
        @Provides
        @Singleton
        fun bearerApiClient(
            builder: OkHttpClient.Builder,
            json: Json,
            userData: UserDataAdapter,
            invalidator: SessionInvalidator,
        ): BearerApiClient = createBearerApiClient(
            builder,
            json,
            backendInterceptors(json, invalidator),
            TokenAuthenticator(userData, userData, json, builder, invalidator),
        )

        /** [40] */
        @Provides
        fun refreshPurchasesUseCase(
            client: BearerApiClient,
            userData: UserDataAdapter,
            purchases: PurchaseStorage,
        ): RefreshPurchasesUseCase = RefreshPurchasesUseCase(client, userData, purchases)

        @Provides
        fun claimPurchaseUseCase(client: BearerApiClient, userData: UserDataAdapter): ClaimPurchaseUseCase =
            ClaimPurchaseUseCase(client, userData)

        /** [56] */
        @Provides
        fun getUserUseCase(client: BearerApiClient, userData: UserDataAdapter): GetUserUseCase =
            GetUserUseCase(client, userData)

        /** The view model's token refresh, from the same two bindings. */
        @Provides
        fun refreshTokenUseCase(client: BearerApiClient, userData: UserDataAdapter): RefreshTokenUseCase =
            RefreshTokenUseCase(client, userData)

        /** [61] */
        @Provides
        fun getProductsUseCase(client: BearerApiClient, userData: UserDataAdapter): GetProductsUseCase =
            GetProductsUseCase(client, userData)

        /**
         * [118] The launcher service (signature verification, wallpapers): a plain client on the
         * service host the update checks use.
         */
        @Provides
        @Singleton
        fun launcherApi(builder: OkHttpClient.Builder, json: Json): LauncherApi = Retrofit.Builder()
            .baseUrl(UpdateSourceUrl.base)
            .client(builder.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(LauncherApi::class.java)
    }
}
