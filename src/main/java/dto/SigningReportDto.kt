/*
 * Serializable report of a package name, a byte array named sha1, an optional VIN and device
 * details. The secondary constructor fills model, brand and product from android.os.Build instead
 * of leaving them null.
 */
package dto

import android.os.Build
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SigningReportDto(

    @SerialName("package_name")
    val packageName: String,

    val sha1: ByteArray,
    val vin: String? = null,

    @SerialName("device_model")
    val deviceModel: String? = null,

    @SerialName("device_brand")
    val deviceBrand: String? = null,

    @SerialName("product_info")
    val productInfo: String? = null
) {
    // Fills the device fields from the running device.
    constructor(sha1: ByteArray, packageName: String, vin: String?) : this(
        packageName = packageName,
        sha1 = sha1,
        vin = vin,
        deviceModel = Build.MODEL,
        deviceBrand = Build.BRAND,
        productInfo = Build.PRODUCT
    )
}
