/*
 * Header item that wraps a payment title; equality, hash and text form all depend only on the
 * title, so equal titles make equal items.
 */
package spay.payment

class CardListHeaderItem(val title: PaymentTitleText) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardListHeaderItem) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "CardListHeaderItem(title=${title})"
    }
}
