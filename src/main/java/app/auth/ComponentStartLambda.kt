package app.auth

class ComponentStartLambda(
    private val owner: DashboardSender,
) {
    /**
     * Passes component.store through Pa.d_2.E into Y9.m0_2.i, paired with EmitContinuation.
     */
    suspend fun V9.z_2.start() {
        val component = owner.component
        Y9.m0_2.i(Pa.d_2.E(component.store), EmitContinuation(owner, null))
    }
}
