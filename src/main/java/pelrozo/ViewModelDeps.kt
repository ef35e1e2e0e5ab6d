package pelrozo

import app.concurrency.AppDispatchers
import app.resources.StringResources
import app.userdata.RegisterDeviceUseCase
import app.userdata.SyncReceiptUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider

/** The providers the restore screen builds its [PelroZoStore] from (selector 0 of ActionLambda). */
class ViewModelDeps @Inject constructor(
    val dispatchers: AppDispatchers,
    val restoreAccountUseCase: Provider<SyncReceiptUseCase>,
    val bindDeviceUseCase: Provider<RegisterDeviceUseCase>,
    listener: Optional<LoginSuccessListener>,
    val passwordValidator: Provider<PasswordValidator>,
    val pendingRestoreCredentials: Provider<AtomicHolder>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val resourceProvider: Provider<StringResources>,
) {
    /** Nothing else may be bound to listen; then a sign-in only ends in the profile. */
    val onLoginSuccessListener: Provider<LoginSuccessListener> = Provider { listener.orElse(LoginSuccessListener {}) }
}
