package forgotpassword

import app.concurrency.AppDispatchers
import app.resources.StringResources
import app.userdata.LoadStringUseCase
import app.validation.EmailValidator
import app.validation.ErrorMessageMapper
import javax.inject.Inject
import javax.inject.Provider

/** What the forgot-password screen builds its store from (mode 1 of the merged AccountStore's inputs). */
internal class ForgotPasswordDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val forgotPasswordUseCase: Provider<LoadStringUseCase>,
    val emailValidator: Provider<EmailValidator>,
    val messageMapper: Provider<ErrorMessageMapper>,
    val resources: Provider<StringResources>,
)
