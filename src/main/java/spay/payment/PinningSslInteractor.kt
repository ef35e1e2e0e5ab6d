package spay.payment

/**
 * An SslInteractor that checks the server's certificate chain against pins ("sha256/" plus the
 * base64 hash of the public key): HttpClientConfigurator.kt:28-31 hands it the SDK's default pins
 * and the loaded configuration's. Declared in no first-commit file; written from that one use.
 */
internal interface PinningSslInteractor : SslInteractor {
    fun setPins(pins: List<String>)
}
