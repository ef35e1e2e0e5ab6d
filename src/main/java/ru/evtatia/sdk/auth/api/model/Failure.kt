package ru.evtatia.sdk.auth.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Why a step could not finish. It is a Throwable so API wrappers can return it inside
 * Result.failure, serializable so routes carry it, and Parcelable so it can travel back to the
 * host in the result Intent (written as its JSON form).
 */
@Serializable
sealed class Failure : Exception(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json.encodeToString(serializer(), this))
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Parcel finds this static field through the concrete subclass too. */
        @JvmField
        val CREATOR: Parcelable.Creator<Failure> = object : Parcelable.Creator<Failure> {
            override fun createFromParcel(parcel: Parcel): Failure =
                json.decodeFromString(serializer(), parcel.readString()!!)

            override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
        }
    }
}

/** No answer could be read (I/O error, 5xx, unparsable body). */
@Serializable
@SerialName("TechnicalFailure")
class TechnicalFailure : Failure() {
    override fun equals(other: Any?): Boolean = other is TechnicalFailure
    override fun hashCode(): Int = 1
    override fun toString(): String = "TechnicalFailure"
}

/** The device is offline. */
@Serializable
@SerialName("NetworkConnectionFailure")
class NetworkConnectionFailure : Failure() {
    override fun equals(other: Any?): Boolean = other is NetworkConnectionFailure
    override fun hashCode(): Int = 2
    override fun toString(): String = "NetworkConnectionFailure"
}

/** The step answered with a business [error]. */
@Serializable
@SerialName("FeatureFailure")
data class FeatureFailure(val error: ProcessError) : Failure()

/** A social-account step answered with [error] for the given [service]. */
@Serializable
@SerialName("SocialAccountFailure")
data class SocialAccountFailure(val error: ProcessError, val service: OauthServiceProvider) : Failure()

/** The social sign-in itself (the provider's page or app) did not give a code. */
@Serializable
@SerialName("SocialAccountAuthFailure")
class SocialAccountAuthFailure : Failure() {
    override fun equals(other: Any?): Boolean = other is SocialAccountAuthFailure
    override fun hashCode(): Int = 3
    override fun toString(): String = "SocialAccountAuthFailure"
}

/** The server rejected the named request fields. */
@Serializable
@SerialName("IllegalParametersFailure")
data class IllegalParametersFailure(val parameterNames: List<String>? = null) : Failure()

/** The server is still processing; the caller retries after [retryAfter] ms. */
@Serializable
@SerialName("ProcessingRequestFailure")
data class ProcessingRequestFailure(val retryAfter: Int? = null) : Failure()

/** A process step's business error becomes the failure a screen shows. */
fun ProcessError.toFailure(): Failure = FeatureFailure(this)
