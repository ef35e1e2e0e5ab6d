/*
 * Binds the device, then runs the login-success listener; a bind failure is only logged, and only
 * the listener's failure reaches the returned Result.
 */
package pelrozo

import ru.cyleno.vaglauncher.core.logger.Logger

class BindDeviceContinuation(
    private val store: PelroZoStore,
) {
    suspend operator fun invoke(): Result<Unit> {
        runCatching { store.bindDeviceUseCase.get()() }
            .onFailure { Logger.e("PelroZoStore", "Failed to bind device", it) }
        return runCatching { store.onLoginSuccessListener.get()() }
            .onFailure { Logger.e("PelroZoStore", "Login success listener failed", it) }
    }
}
