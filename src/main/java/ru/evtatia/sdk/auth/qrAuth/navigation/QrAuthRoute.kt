/*
 * Declares the QR authorization flow's navigation destinations as a sealed, serializable
 * hierarchy, so each route and its arguments can be encoded with kotlinx.serialization.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.Failure

@Serializable
internal sealed interface QrAuthRoute {

    @Serializable
    @SerialName("ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthFailure")
    data class AuthFailure(val failure: Failure? = null) : QrAuthRoute

    @Serializable
    @SerialName("ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo")
    data class AuthInfo(val processId: String) : QrAuthRoute

    @Serializable
    @SerialName("ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthSuccess")
    data object AuthSuccess : QrAuthRoute
}
