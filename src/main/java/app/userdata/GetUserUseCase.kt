/*
 * Fetches the current user's profile. It reads the access token from stored user data, calls the
 * API client with it, and builds a User from the response.
 */
package app.userdata

import api.bearer.BearerApiClient
import app.coroutine3.UserDataAdapter
import billing.model.User

/**
 * Use case для получения профиля пользователя.
 *
 * Инкапсулирует логику чтения токена, делегирования запроса в репозиторий и возврата результата.
 */
class GetUserUseCase(
    private val repository: BearerApiClient,
    private val userDataProvider: UserDataAdapter,
) : suspend () -> Result<User> {

    override suspend fun invoke(): Result<User> {
        val userData = userDataProvider.readUserData()
        val accessToken = userData?.tokensData?.accessToken
            ?: return Result.failure(IllegalStateException("Access token is not available"))

        // id, email and maxDevices must be present. If any of them is null, checkNotNull throws
        // IllegalStateException out of map and out of invoke rather than yielding a failed Result.
        // A null emailVerified becomes false, and the other fields may stay null.
        return repository.fetchStatus(accessToken).map { response ->
            User(
                id = checkNotNull(response.id) { "User id is required but was null" },
                email = checkNotNull(response.email) { "User email is required but was null" },
                displayName = response.displayName,
                maxDevices = checkNotNull(response.maxDevices) { "User maxDevices is required but was null" },
                createdAt = response.createdAt,
                updatedAt = response.updatedAt,
                emailVerified = response.emailVerified ?: false,
                locale = response.locale,
            )
        }
    }
}
