package ru.evtatia.sdk.auth.api

/**
 * The product a sign-in was started from. A registration started from a login identifier sends
 * it to the auth center as the request's origin (the API's wallet, checkout or corporate banking).
 */
enum class AuthOrigin {
    WALLET,
    CHECKOUT,
    CORPORATE_BANKING,
}
