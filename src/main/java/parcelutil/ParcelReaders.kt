package parcelutil

import android.os.Parcel

/**
 * The bound reader of app/listener/DeviceInfo2's kind 6. No file shows the bound's type, so it reads
 * whatever value was written with Parcel.writeValue.
 */
object ParcelReaders {
    @JvmStatic
    fun readBound(parcel: Parcel): Any? = parcel.readValue(ParcelReaders::class.java.classLoader)
}
