/*
 * Sends a ForgotPasswordRequest with the given email and the current language code through the API
 * client's createOrder, and returns the response message.
 */
package app.userdata

import api.bearer.BearerApiClient
import dto.request.ForgotPasswordRequest
import javax.inject.Provider
import id.LocaleUtils
import id.BackendUrl

class LoadStringUseCase(
    private val repository: Provider<BearerApiClient>,
    private val hostConfigProvider: Provider<BackendUrl>,
) : suspend (String) -> Result<String> {
    override suspend fun invoke(email: String): Result<String> {
        // 1. Берем конфигурацию хоста (sync)
        val currentConfig = hostConfigProvider.get()

        // 2. Берем язык (sync)
        val currentLang = LocaleUtils.getLanguageCode()

        // 3. Передаем в репозиторий
        val request = ForgotPasswordRequest(
            email = email,
            locale = currentLang
        )
        // A null message becomes an empty string, so a success always carries non-null text.
        return repository.get().createOrder(request).map { response ->
            response.message ?: ""
        }
    }
}
