package app.di

import android.content.Context
import api.bearer.BearerApiClient
import app.canbus.CanBusStore
import app.canbus2.CanBusServiceStarter
import app.canbus2.CanServiceStateReporter
import app.checkout2.PaymentState
import app.classfile.ServiceAdapter
import app.coroutine3.UserDataAdapter
import app.launcher.BrightnessController
import app.payment2.UiEffectController
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import app.userdata.CreatePaymentUseCase
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import payment.PaymentMapper

/**
 * What the main screen's view model and activity are given that has no @Inject constructor, as
 * the binding catalogue (app/di/ProviderFactory.kt, numbers in brackets) builds it.
 */
@Module
@InstallIn(SingletonComponent::class)
object MainModule {

    /** [105] The car-lights state the activity follows while resumed. */
    @Provides
    @Singleton
    fun canBusStore(events: CanEventProvider): CanBusStore = CanBusStore(events)

    /** The screen brightness step the view model restores after a return. */
    @Provides
    @Singleton
    fun brightnessController(@ApplicationContext context: Context): BrightnessController =
        BrightnessController(Lazy { context })

    /**
     * The snowfall season check the drive, fuel, main and settings view models ask
     * (ServiceAdapter.shouldShowSnowfall), a new adapter over the settings store on each request,
     * as the first commit's app/di/ViewModelProviders.java:91-95 (createWalletBuilder) builds it.
     */
    @Provides
    fun snowfallAdapter(settingsStore: SettingsStore): ServiceAdapter = ServiceAdapter(settingsStore)

    /** The payment effects (dialogs, toasts) the activity shows. */
    @Provides
    @Singleton
    fun uiEffectController(strings: Lazy<StringResources>): UiEffectController = UiEffectController(strings)

    /** Where the main activity and the payment flow meet (app/checkout2/PaymentState.java): one for the app. */
    @Provides
    @Singleton
    fun paymentState(): PaymentState = PaymentState()

    @Provides
    fun paymentMapper(): PaymentMapper = PaymentMapper

    /** [62] */
    @Provides
    internal fun createPaymentUseCase(
        client: BearerApiClient,
        userData: UserDataAdapter,
        mapper: Provider<PaymentMapper>,
    ): CreatePaymentUseCase = CreatePaymentUseCase(client, userData, mapper)

    /** Starts the CAN service from the activity's resume and at boot. */
    @Provides
    @Singleton
    internal fun canBusServiceStarter(
        @ApplicationContext context: Context,
        state: Lazy<CanServiceStateReporter>,
    ): CanBusServiceStarter = CanBusServiceStarter(context, state)
}
