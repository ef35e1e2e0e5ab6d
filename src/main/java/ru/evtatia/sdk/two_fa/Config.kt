package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * What the host passes to the two-factor screens in the "config" extra: the auth [processId]
 * that needs a second factor, the two-factor server at [apiHost] and the user's [token] for it
 * (null when the host has none: the calls then go without an Authorization header),
 * whether the "no code came" help action shows, and the host's theme [style] (0 keeps the
 * SDK's). It crosses the Intent as its JSON form.
 */
@Serializable
data class Config(
    val processId: String,
    val apiHost: String,
    val token: String?,
    val confirmationHelpActionVisible: Boolean = true,
    val style: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json.encodeToString(serializer(), this))
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config = json.decodeFromString(serializer(), parcel.readString()!!)
            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }
}
