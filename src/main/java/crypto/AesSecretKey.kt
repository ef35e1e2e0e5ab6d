package crypto

/**
 * The AES key that phone/countries/presentation/CountriesUtils.kt's encrypt and decrypt (:150-173) take: they read
 * its encoded bytes and hand it to Cipher.init, which is all a javax.crypto.SecretKey offers.
 */
typealias AesSecretKey = javax.crypto.SecretKey
