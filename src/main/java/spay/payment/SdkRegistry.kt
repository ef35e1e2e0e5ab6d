package spay.payment

/**
 * What the bank-pay SDK keeps for the whole payment session: the metric journal its screens write
 * their lifecycle to (the screen is the metric's view, LCStart/LCEnd its action type), and the
 * fixed events those screens send.
 */
internal object SdkRegistry {
    private const val PHONE_AUTH_VIEW = 4
    private const val PAY_VIEW = 5
    private const val LC_START = 13
    private const val LC_END = 14

    val phoneAuthScreenOpened = MetricEvent(EmptyState.instance, view = PHONE_AUTH_VIEW, actionType = LC_START)
    val phoneAuthScreenClosed = MetricEvent(EmptyState.instance, view = PHONE_AUTH_VIEW, actionType = LC_END)
    val payScreenOpened = MetricEvent(EmptyState.instance, view = PAY_VIEW, actionType = LC_START)
    val payScreenClosed = MetricEvent(EmptyState.instance, view = PAY_VIEW, actionType = LC_END)

    /** The SDK's component holder while a payment session has one; its screens and web clients read it. */
    @Volatile
    var componentHolder: L0.d0_2? = null

    private val journal = mutableListOf<MetricEvent>()

    fun record(event: MetricEvent) = synchronized(journal) { journal += event }

    fun metrics(): List<MetricEvent> = synchronized(journal) { journal.toList() }
}
