package app.layout

/** Failure asking for the purchase of [productId]. */
public class NeedPurchase(
    public val productId: String,
) : Failure2 {
    /**
     * Equality and hash both depend only on productId.
     */
    override fun equals(other: Any?) = other is NeedPurchase && productId == other.productId

    override fun toString() = "NeedPurchase(productId=$productId)"

    override fun hashCode() = productId.hashCode()
}
