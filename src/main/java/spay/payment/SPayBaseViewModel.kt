/*
 * A base view model that adds two nullable DashboardFragment slots and keeps the parent's effect
 * handling. For STATUS_H and every other effect it does nothing beyond calling super.
 */
package spay.payment

abstract class SPayBaseViewModel(paymentMachine: PaymentMachine, sPayDataContract: SPayDataContract, paymentSessionReset: PaymentSessionReset, sPaySdkReducer: SPaySdkReducer) :
    SPayBaseViewModel2(paymentMachine, sPayDataContract, sPaySdkReducer){


    var primaryFragment: DashboardFragment? = null

    var secondaryFragment: DashboardFragment? = null

    override fun handleEffect(effect: CallUtils) {
        super.handleEffect(effect)
        when(effect) {
            SpayStatusConstants.STATUS_H -> {}
            else -> run { }
        }
    }
}
