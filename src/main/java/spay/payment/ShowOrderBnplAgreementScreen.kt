package spay.payment

/**
 * Событие, оповещающее о необходимости открыть экран оформления БНПЛ
 *
 * @property uri ссылка на экран оформления БНПЛ.
 */
internal class ShowOrderBnplAgreementScreen(
    val uri: String
) : BaseState() {
    /**
     * Every instance returns the same BnplScreenMode, so equals in effect compares only uri.
     */
    private val mode get() = BnplScreenMode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowOrderBnplAgreementScreen) return false

        if (mode != other.mode) return false
        if (uri != other.uri) return false

        return true
    }

    /**
     * The hash starts from mode's hash, so equal uris give equal hashes.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowOrderBnplAgreementScreen(mode=$mode, uri=$uri)"
    }
}
