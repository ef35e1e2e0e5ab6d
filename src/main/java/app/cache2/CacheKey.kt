/*
 * Holds a cache key as a string plus string extras, parcels it as the key, the extras count, then
 * each name and value pair, and compares and hashes by both parts.
 */
package app.cache2

import android.os.Parcel
import android.os.Parcelable
import app.listener.ParcelCreator

class CacheKey(
        val key: String,
        val extras: Map<String, String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
            = dest.run {
        writeString(key)
        // extras are written as their size followed by key/value pairs
        writeInt(extras.size)
        for ((entryKey, value) in extras) {
            writeString(entryKey)
            writeString(value)
        }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other is CacheKey ->
            (key == other.key) && (extras == other.extras)
        else -> false
    }

    /**
     * Equal keys give equal hashes, since both terms come from the same fields that equals
     * compares.
     */
    override fun hashCode()
            = 31 * key.hashCode() + extras.hashCode()

    override fun toString()
            = "Key(key=$key, extras=$extras)"

    companion object {

        @Deprecated("")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreator(25)
    }
}
