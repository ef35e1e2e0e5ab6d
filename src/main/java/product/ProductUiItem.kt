/*
 * List-row model for a product whose row identity is productId. Content comparison between two
 * ProductUiItems uses the field-by-field equals, and getChangePayload always returns null.
 */
package product

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import java.math.BigDecimal

class ProductUiItem(

    val productId: String,
    val name: String,
    val description: String,
    val price: String?,
    val isConsumable: Boolean,
    val finalPrice: String?,
    val amount: BigDecimal
    ) : ListItem {
    override val kind: ItemKind get() = ItemKinds.PRODUCT

    override fun isSameItem(other: ListItem): Boolean = super.isSameItem(other)

    /**
     * Any difference in the seven fields, such as a new finalPrice, makes the content differ;
     * other item types fall back to the ListItem default.
     */
    override fun isSameContent(other: ListItem): Boolean =
        if (other is ProductUiItem) other == this else super.isSameContent(other)

    override fun getChangePayload(other: ListItem): Any? = null

    override fun equals(other: Any?): Boolean = when {

        this === other -> true

        // amount uses BigDecimal.equals, which counts scale, so amounts of 1.0 and 1.00 make two
        // otherwise identical items unequal.
        other is ProductUiItem  && productId == other.productId
                && name == other.name
                && description == other.description
                && price == other.price
                && isConsumable == other.isConsumable
                && finalPrice == other.finalPrice
                && amount == other.amount  -> true


        else -> false
    }

    /**
     * Hashes the same fields that equals compares, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = result * 31 + name.hashCode()
        // the image URI is always null and adds nothing
        result = result * 31
        result = result * 31 + description.hashCode()
        result = result * 31 + (price?.hashCode() ?: 0)
        result = result * 31 + isConsumable.hashCode()
        result = result * 31 + (finalPrice?.hashCode() ?: 0)
        result = result * 31 + amount.hashCode()
        return result
    }

    /**
     * Row id is productId alone.
     */
    override val id: String get() = productId

    override fun toString(): String =
        "ProductUiItem(productId=" + productId + ", name=" + name + ", imageUri=null, description=" + description +
                ", price=" + price + ", isConsumable=" + isConsumable + ", finalPrice=" + finalPrice +
                ", amount=" + amount + ")"

}
