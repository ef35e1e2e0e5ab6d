package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * What the host passes to the sign-in activity in the "config" extra: where the auth center is
 * ([apiHost]), the product asking, the process to run and the texts to use. It crosses the
 * Intent as its JSON form, so every field must stay serializable.
 */
@Serializable
data class Config(
    val apiHost: String,
    val productType: ProductType = ProductType.DEFAULT,
    val processType: ProcessType = ProcessType.LOGIN,
    val accessToken: String? = null,
    val prefilledData: PrefilledData? = null,
    val remoteConfig: RemoteConfig? = null,
    /** Theme style resource of the host; 0 keeps the SDK's own theme. */
    val style: Int = 0,
    val isDebugMode: Boolean = false,
    val applicationUserAgent: String? = null,
    val emailFillingReason: EmailFillingReason? = null,
    val supportEmail: String = "",
    val showServices: Boolean = true,
    val offersChecked: Boolean = false,
    val showNewAccountInformer: Boolean = false,
    val confirmationHelpActionVisible: Boolean = true,
    /** Offer enrollment instead of an error when the login finds no account. */
    val autoEnrollment: Boolean = false,
    val availableSocialAccounts: List<OauthServiceProvider> = emptyList(),
    /** The phone step of a LOGIN_SBER process tells of the identification once the account is made. */
    val identificationAccessible: Boolean = false,
    /** The partner cards SDK's version the accept-terms screen shows when set (app/flow3/ComposeLambda2.kt kind 3). */
    val partnerCardsSdkVersion: String? = null,
    /** The host's QR sign-in settings, which the QR info step hands its body (QrAuthInfoUtilsKt.kt:120). */
    val qrAuthConfig: QrAuthConfig? = null,
) : Parcelable {

    /** The login effect handler reads the flag under this name. */
    fun getEnableAutoEnrollment(): Boolean = autoEnrollment

    /** Products embedding the SDK; WEBBANKIR has texts of its own, DEFAULT is every other. */
    @Serializable
    enum class ProductType { DEFAULT, WEBBANKIR }

    /** Which flow the entry screen starts. */
    @Serializable
    enum class ProcessType { LOGIN, LOGIN_SBER, EMAIL }

    /** Why the host asks the user for an e-mail; picks the explanation above the field. */
    @Serializable
    enum class EmailFillingReason { STATEMENTS, UPGRADE_STATUS }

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
