package ru.evtatia.sdk.auth.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Failure type used when request is successfully proceeded, but can't be finished because of business rules violations.
 * @property rule business rule violation type.
 * @see Failure
 */
@Serializable
data class RegistrationRuleViolationFailure(val rule: RegistrationRuleViolationType) : Failure() {

    /**
     * No special objects are written, so describeContents reports 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the enum constant's name is written; Creator rebuilds it by name, so renaming a
     * constant breaks reading an older parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rule.name)
    }

    class Creator : Parcelable.Creator<RegistrationRuleViolationFailure> {
        /**
         * A null string or an unknown name throws here instead of yielding a default.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationRuleViolationFailure =
            RegistrationRuleViolationFailure(RegistrationRuleViolationType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<RegistrationRuleViolationFailure?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationRuleViolationFailure> = Creator()
    }

}
