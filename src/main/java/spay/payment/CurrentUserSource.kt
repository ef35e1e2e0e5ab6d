/*
 * Returns the stored AppToken, or null if the store has none.
 */
package spay.payment

class CurrentUserSource(private val repository: AppTokenStore) {

    suspend fun loadUserData(): AppToken? = repository.getAppToken()
}
