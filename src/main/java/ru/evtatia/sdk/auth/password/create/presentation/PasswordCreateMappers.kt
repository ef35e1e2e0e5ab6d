/*
 * Maps the states of several auth screens (password create, enter and finish, phone enter, select,
 * wait-confirm) to their UI models, and builds each screen's startup value. In the toPresentation
 * mappers, content states carry their fields over, and progress states set a progress flag while
 * keeping or dropping fields as noted. Each ...Out extension on Vf.u_2 follows one sequence. It
 * wraps an initial state in Vf.r_2, hands that same builder to W2.A_2.v together with an
 * InputBlock, and only then reads the builder's b and a to build the Vf.s_2 result. The rest are
 * small setters for p2.C_2 and p2.L_2 and transition functions sharing one v.e_2.r(250, 6, null)
 * argument.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.acceptTerms.impl.InputBlock
import ru.evtatia.sdk.auth.confirmationHelp.impl.RuntimeLogic
import ru.evtatia.sdk.auth.password.create.Content
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.Progress
import ru.evtatia.sdk.auth.password.enter.Content as PasswordEnterContent
import ru.evtatia.sdk.auth.password.enter.PasswordEnterViewState
import ru.evtatia.sdk.auth.password.enter.Progress as PasswordEnterProgress
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordContent
import ru.evtatia.sdk.auth.password.finish.PasswordFinishState
import ru.evtatia.sdk.auth.phone.enter.Content as PhoneContent
import ru.evtatia.sdk.auth.phone.enter.Error as PhoneError
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterState
import ru.evtatia.sdk.auth.phone.enter.PreLoad
import ru.evtatia.sdk.auth.phone.enter.Progress as PhoneProgress
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterContent
import ru.evtatia.sdk.auth.phone.enter.presentation.PreLoadState
import ru.evtatia.sdk.auth.select.SelectEvent
import ru.evtatia.sdk.auth.utils.Alphabet
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmLogic
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationContent

/**
 * Content copies the offers checkbox and all four validation flags. Progress keeps both passwords
 * with isProcess true and leaves every other field at the PasswordCreateUiState defaults.
 */
internal fun PasswordCreateState.toPresentation(): PasswordCreateUiState {
    return when (this) {
        is Content -> PasswordCreateUiState(
            firstPassword = firstPassword,
            secondPassword = secondPassword,
            isProcess = false,
            isOffersChecked = offersIsChecked,
            isValidLetters = isValidLetters,
            isValidLength = isValidLength,
            isValidFirstPassword = isValidFirstPassword,
            isValidSecondPassword = isValidSecondPassword
        )
        is Progress -> PasswordCreateUiState(
            firstPassword = firstPassword,
            secondPassword = secondPassword,
            isProcess = true
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

// Initial state of the password enter screen together with its startup input
internal fun Vf.u_2.passwordEnterOut() = run {
    val builder = Vf.r_2(PasswordEnterContent())
    // The InputBlock gets this receiver, the same builder, null and a constant. Across the ...Out
    // functions here, only that constant and the initial state change.
    W2.A_2.v(builder, InputBlock(this, builder, null, 14))
    Vf.s_2(builder.b, builder.a)
}

/**
 * Progress keeps the typed password but sets error to null, so no error is shown during progress.
 * Content passes its error through unchanged.
 */
internal fun PasswordEnterViewState.toPresentation(): PasswordContent {
    return when (this) {
        is PasswordEnterContent -> PasswordContent(
            isProgress = false,
            password = password,
            error = error
        )
        is PasswordEnterProgress -> PasswordContent(
            isProgress = true,
            password = password,
            error = null
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

internal fun Vf.u_2.passwordFinishOut() = run {
    // Finish starts from the Content object itself rather than a new instance, unlike password
    // enter and phone confirm.
    val builder = Vf.r_2(ru.evtatia.sdk.auth.password.finish.Content)
    W2.A_2.v(builder, InputBlock(this, builder, null, 15))
    Vf.s_2(builder.b, builder.a)
}

/**
 * Both finish states map to presentation objects that carry no data.
 */
internal fun PasswordFinishState.toPresentation() = when (this) {
    is ru.evtatia.sdk.auth.password.finish.Content ->
        ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishContent
    is ru.evtatia.sdk.auth.password.finish.Progress ->
        ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishProgress
    else -> throw NoWhenBranchMatchedException()
}

internal fun Vf.u_2.phoneConfirmOut() = run {
    val builder = Vf.r_2(ru.evtatia.sdk.auth.phone.confirm.Content())
    W2.A_2.v(builder, InputBlock(this, builder, null, 16))
    Vf.s_2(builder.b, builder.a)
}

/**
 * Passes the receiver's b and c with a constant. qrAuthFailureLogic and qrAuthSuccessLogic differ
 * from this only in that constant.
 */
internal fun Vf.u_2.phoneConfirmLogic() = RuntimeLogic(b, c, 3)

internal fun Vf.u_2.phoneEnterOut() = run {
    // Phone entry starts in PreLoad, not in a Content state, so the first mapped UI model is
    // PreLoadState.
    val builder = Vf.r_2(PreLoad)
    W2.A_2.v(builder, InputBlock(this, builder, null, 18))
    Vf.s_2(builder.b, builder.a)
}

/**
 * Only PhoneContent keeps the phone number, and only Progress sets the progress flag. Error reads
 * the calling code from its nested content, so the code survives an error.
 */
internal fun PhoneEnterState.toPresentation() = when (this) {
    is PhoneContent -> PhoneEnterContent(countryCallingCode, phone, false)
    is PhoneProgress -> PhoneEnterContent(countryCallingCode, null, true)
    is PhoneError -> PhoneEnterContent(content.countryCallingCode, null, false)
    PreLoad -> PreLoadState
    else -> throw NoWhenBranchMatchedException()
}

internal fun Vf.u_2.qrAuthFailureOut() = run {
    val builder = Vf.r_2(ru.evtatia.sdk.auth.qrAuth.failure.Content)
    W2.A_2.v(builder, InputBlock(this, builder, null, 19))
    Vf.s_2(builder.b, builder.a)
}

internal fun Vf.u_2.qrAuthFailureLogic() = RuntimeLogic(b, c, 4)

internal fun Vf.u_2.qrAuthInfoOut() = run {
    val builder = Vf.r_2(ru.evtatia.sdk.auth.qrAuth.info.Content)
    W2.A_2.v(builder, InputBlock(this, builder, null, 20))
    Vf.s_2(builder.b, builder.a)
}

internal fun Vf.u_2.qrAuthSuccessOut() = run {
    val builder = Vf.r_2(ru.evtatia.sdk.auth.qrAuth.success.Content)
    W2.A_2.v(builder, InputBlock(this, builder, null, 21))
    Vf.s_2(builder.b, builder.a)
}

internal fun Vf.u_2.qrAuthSuccessLogic() = RuntimeLogic(b, c, 5)

// Navigation options without an inclusive pop-up
internal fun p2.C_2.resetNavigateOptions() {
    d = 0
    e = false
    f = false
}

/**
 * popUpToInclusive, popUpToInclusiveOnNext and popUpToInclusiveOnBack all set a to true, so they
 * have identical effect.
 */
internal fun p2.L_2.popUpToInclusive() {
    a = true
}

internal fun p2.L_2.popUpToInclusiveOnNext() {
    a = true
}

internal fun p2.L_2.popUpToInclusiveOnBack() {
    a = true
}

// Slide transitions with a 250 ms tween
internal fun u.n_2.enterTransition() = u.n_2.e(this, 0, v.e_2.r(250, 6, null))

internal fun u.n_2.exitTransition() = u.n_2.f(this, 0, v.e_2.r(250, 6, null))

/**
 * The pop variants call the same u.n_2.e and u.n_2.f as the plain ones, but pass 1 instead of 0 as
 * the second argument.
 */
internal fun u.n_2.popEnterTransition() = u.n_2.e(this, 1, v.e_2.r(250, 6, null))

internal fun u.n_2.popExitTransition() = u.n_2.f(this, 1, v.e_2.r(250, 6, null))

/**
 * Assigns exactly the same three values as resetNavigateOptions.
 */
internal fun p2.C_2.resetRootNavigateOptions() {
    d = 0
    e = false
    f = false
}

/**
 * Same single assignment as popUpToRootInclusiveOnNext and the popUpToInclusive family.
 */
internal fun p2.L_2.popUpToRootInclusive() {
    a = true
}

internal fun p2.L_2.popUpToRootInclusiveOnNext() {
    a = true
}

internal fun Vf.u_2.selectOut() = run {
    val builder = Vf.r_2(SelectEvent)
    W2.A_2.v(builder, InputBlock(this, builder, null, 22))
    Vf.s_2(builder.b, builder.a)
}

/**
 * SelectEvent is matched as a single object and always maps to Back.
 */
internal fun SelectEvent.toPresentation() = when (this) {
    SelectEvent -> ru.evtatia.sdk.auth.select.presentation.Back
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Wraps the given characters in an Alphabet, with 0 as the second argument.
 */
internal fun createAlphabet(alphabet: CharArray) = Alphabet(alphabet, 0)

/**
 * Ignores its receiver and builds a fresh WaitConfirmLogic on every call.
 */
internal fun Vf.u_2.waitConfirmLogic() = WaitConfirmLogic()

/**
 * Only dateTime is carried over into the UI model.
 */
internal fun WaitConfirmState.toPresentation() = WaitConfirmationContent(dateTime)
