package feature

/**
 * A feature that is on or off; app/support/AuthFlowFactory implements it (always on). A gap, declared in
 * no file of the first commit; only the member overridden is written.
 */
interface Toggle {
    fun isEnabled(): Boolean
}
