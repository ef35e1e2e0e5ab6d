package app.auth

import app.concurrency.AppDispatchers
import app.resources.StringResources
import app.userdata.ChangePasswordUseCase
import app.validation.ErrorMessageMapper
import app.validation.PasswordValidator
import javax.inject.Inject
import javax.inject.Provider

/**
 * What the change-password screen builds its store from; held as providers so that opening the
 * screen resolves nothing until the user submits.
 */
class PasswordFlowDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val useCase: Provider<ChangePasswordUseCase>,
    val validator: Provider<PasswordValidator>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val resourceProvider: Provider<StringResources>,
)
