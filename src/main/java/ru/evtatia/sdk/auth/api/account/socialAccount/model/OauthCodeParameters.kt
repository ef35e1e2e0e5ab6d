package ru.evtatia.sdk.auth.api.account.socialAccount.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the auth center hands with an EnterOauthCode step for the social service that signs the
 * user in; the loading and passport steps pass it on to that service's screen as an extra, so it
 * is java.io.Serializable too. The subtype tells the service; the screens read no field of it.
 */
@Serializable
sealed class OauthCodeParameters : java.io.Serializable

@Serializable
@SerialName("SberOauthCodeParameters")
class SberOauthCodeParameters : OauthCodeParameters()

@Serializable
@SerialName("VkOauthCodeParameters")
class VkOauthCodeParameters : OauthCodeParameters()

@Serializable
@SerialName("EsiaOauthCodeParameters")
class EsiaOauthCodeParameters : OauthCodeParameters()
