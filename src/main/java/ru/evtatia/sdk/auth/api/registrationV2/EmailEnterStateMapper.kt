package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.email.enter.Content
import ru.evtatia.sdk.auth.email.enter.Loading
import ru.evtatia.sdk.auth.email.enter.ScreenState
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.email.enter.presentation.Content as EmailEnterContentState

/**
 * The e-mail step's store state as its screen draws it: Loading is the same e-mail and flag with
 * the progress shown. The store's states carry no error (a failure is an effect), so the field's
 * error line stays empty.
 */
internal class EmailEnterStateMapper(
    private val errorMessageResolver: ErrorMessageResolver,
) : (ScreenState) -> EmailEnterContentState {
    override fun invoke(state: ScreenState): EmailEnterContentState = when (state) {
        is Content -> EmailEnterContentState(isProgress = false, email = state.email, emailIsValid = state.emailIsValid)
        is Loading -> invoke(state.content).copy(isProgress = true)
    }
}
