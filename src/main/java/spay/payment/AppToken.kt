package spay.payment

/**
 * The app token the SDK keeps after the payer's login: the client id and secret that the seamless
 * login's token exchange (OidcUrlProvider) sends along with the exchanged token's URL.
 */
data class AppToken(
    val clientId: String,
    val secretId: String,
)
