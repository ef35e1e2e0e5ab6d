package app.userdata

import android.content.Context
import api.bearer.BearerApiClient
import app.config.ContextHolder
import app.coroutine3.UserDataAdapter
import app.logout.OnLogoutCleanup
import app.purchases.PurchaseStorage
import app.resources.StringResources
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import app.version.AppVersionProvider
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import id.BackendUrl
import javax.inject.Provider
import javax.inject.Singleton
import payment.PaymentMapper
import pelrozo.AtomicHolder
import pelrozo.LoginSuccessListener

/**
 * The account screens' use cases, from the catalogue's bindings (app/di/ProviderFactory 84-97),
 * over the client and token store app/di/BackendModule binds.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {

    /** Told after a sign-in or a restore; the launcher binds it where something must follow one. */
    @BindsOptionalOf
    abstract fun loginSuccessListener(): LoginSuccessListener

    /** The per-user reset of the launcher's settings on sign-out (app/logout). */
    @BindsOptionalOf
    abstract fun onLogoutCleanup(): OnLogoutCleanup

    companion object {
        @Provides
        fun contextHolder(@ApplicationContext context: Context): ContextHolder = ContextHolder(context)

        @Provides
        fun backendUrl(): BackendUrl = BackendUrl

        /** The address a failed sign-in leaves for the restore screen: one slot for the app. */
        @Provides
        @Singleton
        fun pendingRestoreCredentials(): AtomicHolder = AtomicHolder()

        @Provides
        fun emailValidator(): EmailValidator = EmailValidator()

        @Provides
        fun passwordValidator(): PasswordValidator = PasswordValidator()

        @Provides
        fun errorMessageMapper(strings: StringResources): ErrorMessageMapper = ErrorMessageMapper(strings)

        /** [56] The payment session's status lookup after the bank's confirmation page. */
        @Provides
        fun getPaymentStatusUseCase(
            client: Provider<BearerApiClient>,
            mapper: Provider<PaymentMapper>,
            userData: Provider<UserDataAdapter>,
        ) = GetPaymentStatusUseCase(client, mapper, userData)

        /** [84] */
        @Provides
        fun registerDeviceUseCase(client: BearerApiClient, userData: UserDataAdapter, versions: AppVersionProvider, device: ContextHolder) =
            RegisterDeviceUseCase(client, userData, userData, versions, device)

        /** [88] */
        @Provides
        fun loginUseCase(client: BearerApiClient, device: ContextHolder, versions: AppVersionProvider, userData: UserDataAdapter, url: Provider<BackendUrl>) =
            LoginUseCase(client, device, versions, userData, url)

        /** [92] */
        @Provides
        fun changePasswordUseCase(client: Provider<BearerApiClient>, userData: Provider<UserDataAdapter>, purchases: Provider<PurchaseStorage>) =
            ChangePasswordUseCase(client, userData, userData, purchases)

        /** [93] */
        @Provides
        fun deleteUserUseCase(client: Provider<BearerApiClient>, userData: Provider<UserDataAdapter>, purchases: Provider<PurchaseStorage>) =
            DeleteUserUseCase(client, userData, userData, purchases)

        /** [94] */
        @Provides
        fun forgotPasswordUseCase(client: Provider<BearerApiClient>, url: Provider<BackendUrl>) = LoadStringUseCase(client, url)

        /** [95] */
        @Provides
        fun signInUseCase(client: BearerApiClient, device: ContextHolder, versions: AppVersionProvider, url: dagger.Lazy<BackendUrl>) =
            SignInUseCase(client, device, versions, url)

        /** [97] */
        @Provides
        fun restoreAccountUseCase(
            client: Provider<BearerApiClient>,
            device: Provider<ContextHolder>,
            versions: Provider<AppVersionProvider>,
            userData: Provider<UserDataAdapter>,
            url: Provider<BackendUrl>,
        ) = SyncReceiptUseCase(client, device, versions, userData, url)

        @Provides
        fun logoutUseCase(client: BearerApiClient, userData: UserDataAdapter, purchases: PurchaseStorage) =
            LogoutUseCase(client, userData, purchases)

        @Provides
        fun deleteDeviceUseCase(client: BearerApiClient, userData: UserDataAdapter, device: ContextHolder) =
            DeleteDeviceUseCase(client, userData, device)
    }
}
