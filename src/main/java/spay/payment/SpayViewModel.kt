/*
 * View model that turns session updates into config work and three screen events into reducer
 * messages. sdkConfigFlow runs SeamlessLoginCoroutine on each session value, and mapLatest cancels
 * a run still in progress when a newer value arrives.
 */
package spay.payment

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest

internal class SpayViewModel(
    paymentMachine: PaymentMachine,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    sPaySdkConfigRepository: ConfigUseCase,
    val resourceStringProvider: ResourceStringProvider
) : SPayBaseViewModel2(paymentMachine, sPayDataContract, sPaySdkReducer) {

    val sdkConfigFlow = (sPayDataContract as SPayDataContractImpl).sessionFlow.asStateFlow().mapLatest(
        SeamlessLoginCoroutine(this, sPaySdkConfigRepository, null),
    )

    /**
     * Each matched event sends one fixed message to the reducer, which must be an EventHandler.
     * Any other event is ignored.
     */
    fun handleEvent(event: ScreenEvent) {
        when (event) {
            is DefaultInterceptor -> (sPaySdkReducer as EventHandler).handleMessage(ResetState)
            is ShowLoader -> (sPaySdkReducer as EventHandler).handleMessage(HideLoader)
            is RefreshEvent -> (sPaySdkReducer as EventHandler).handleMessage(RefreshLoop)
        }
    }

}
