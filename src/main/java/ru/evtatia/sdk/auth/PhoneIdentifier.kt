package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable
import app.listener.DeviceInfo2
import kotlinx.serialization.Serializable

/**
 * A phone number split the way the phone screen edits it: the ISO [countryCode] picks the mask
 * and validator, [number] is the national part.
 */
@Serializable
data class PhoneIdentifier(val countryCode: String, val number: String) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written in the order the shared creator (app/listener) reads it back: code, then number. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(number)
    }

    companion object {
        /** The first commit's shared creator reads it back (app/listener/DeviceInfo2, kind 27). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneIdentifier> = DeviceInfo2(27) as Parcelable.Creator<PhoneIdentifier>
    }
}

/** What the host already knows about the user, to prefill the phone and e-mail fields. */
@Serializable
data class PrefilledData(val phone: PhoneIdentifier?, val email: String)
