package ru.evtatia.sdk.auth

import kotlinx.serialization.Serializable

/**
 * The host's settings of the QR sign-in, laid out as the first commit's shared creator reads them back
 * (app/listener/DeviceInfo2's else kind: an int, then two strings). The first commit reads one of them by
 * name, the success subtitle that replaces the default one (ConfirmationHelpContent.kt:294-295); which
 * string it is no use shows, and the last is taken; the other two are named by their place.
 */
@Serializable
data class QrAuthConfig(val first: Int, val second: String, val authQrSuccessSubtitle: String)
