package spay.payment

/** Holds the gateway data source of the bonuses flow and whether the order still offers the bonuses. */
class SPayFlowController(val dataSource: Any) {
    var spasiboBonusesEnabled = true
        private set

    companion object {
        /** The gateway has no usable bonuses for this order: they are offered no more. */
        @JvmStatic
        fun disableSpasiboBonuses(controller: SPayFlowController) {
            controller.spasiboBonusesEnabled = false
        }
    }
}
