package ru.evtatia.sdk.kassa.payments.checkoutParameters

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

/**
 * A sum of money as the checkout shows and charges it: exact decimal [value] in [currency].
 * Serializable inside the checkout's parameters; Parcelable because the payment-auth screen takes it
 * as a fragment argument and as its start action's Parcelable data.
 */
data class Amount(
    val value: BigDecimal,
    val currency: Currency,
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value.toPlainString())
        dest.writeString(currency.currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount =
                Amount(BigDecimal(parcel.readString()!!), Currency.getInstance(parcel.readString()!!))

            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }
    }
}
