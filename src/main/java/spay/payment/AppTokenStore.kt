package spay.payment

/**
 * Where the SDK keeps the payer's [AppToken] between flows; the seamless login asks it first and
 * falls back to a full login when it holds none.
 */
interface AppTokenStore {
    /** Null when no token is stored. */
    suspend fun getAppToken(): AppToken?
}
