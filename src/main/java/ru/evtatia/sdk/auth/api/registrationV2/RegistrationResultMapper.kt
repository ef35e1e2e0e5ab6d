/*
 * Maps one input to one output, using a case number fixed when the object is built, so each
 * instance acts as a single lambda. Cases 0 to 8 turn server bodies into failed Results, and the
 * registration coroutines pass these to their fold calls. Most of the remaining cases start a
 * screen by building a StateUpdate from an initial state. Others map a domain state to a view
 * state, build a ScreenLogic or format one line of text. Every branch casts its input to the type
 * it expects, so a value of the wrong kind throws.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import errors.ApiErrorMapper
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.auxToken.LoadingAuxAuthorizationInfo.INSTANCE as AuxTokenInitialState
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpInitialState
import ru.evtatia.sdk.auth.confirmationHelp.impl.ScreenLogic
import ru.evtatia.sdk.auth.email.confirm.CodeResultInvalid as EmailConfirmState
import ru.evtatia.sdk.auth.email.enter.Content as EmailEnterContent
import ru.evtatia.sdk.auth.email.enter.Loading as EmailEnterProgress
import ru.evtatia.sdk.auth.email.enter.ScreenState as EmailEnterState
import ru.evtatia.sdk.auth.email.enter.presentation.Content as EmailEnterViewState
import ru.evtatia.sdk.auth.finishing.success.Loading as FinishingSuccessInitialState
import ru.evtatia.sdk.auth.loading.Loading as LoadingInitialState
import ru.evtatia.sdk.auth.login.LoginContent
import ru.evtatia.sdk.auth.login.LoginProgress
import ru.evtatia.sdk.auth.login.LoginState
import ru.evtatia.sdk.auth.login.presentation.LoginContent as LoginViewState
import ru.evtatia.sdk.auth.nickname.NicknameContent
import ru.evtatia.sdk.auth.nickname.NicknameProgress
import ru.evtatia.sdk.auth.nickname.NicknameState
import ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState
import ru.evtatia.sdk.auth.oauth.failure.OauthFailureState
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureViewState
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundError
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFoundInitial
import ru.evtatia.sdk.auth.oauth.notFound.ProgressLogin as OauthNotFoundProgress
import ru.evtatia.sdk.auth.oauth.notFound.HandleContinuation as OauthNotFoundState
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundContent as OauthNotFoundViewState
import ru.evtatia.sdk.auth.password.create.Content as PasswordCreateState
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody
import ru.evtatia.sdk.march.input
import runtime.RuntimeViewModelScope
import runtime.StateBuilder
import runtime.StateUpdate

/**
 * Implementing (Any?) -> Any? lets an instance go wherever a plain lambda of that type is
 * accepted.
 */
class RegistrationResultMapper : (Any?) -> Any? {

    /**
     * Picks the branch in invoke. Values the when does not list, such as 29 or -1, fall through to
     * the password-create branch.
     */
    val case: Int

    constructor(case: Int) {
        this.case = case
    }

    /**
     * Fixes case 15, so an instance built this way always maps email-enter states to view states.
     */
    internal constructor(errorMessageResolver: ErrorMessageResolver) {
        this.case = 15
    }

    /**
     * The case never changes after construction, so every call on one instance takes the same
     * branch.
     */
    override fun invoke(r: Any?): Any? {
        return when (case) {
            // Even cases up to 8 read retryAfter from the body and wrap it in
            // ProcessingRequestFailure. Result.failure accepts only a Throwable, so that type must
            // be one.
            0 -> Result.failure<Any?>(ProcessingRequestFailure((r as ProcessApiResponseBody).retryAfter))
            // Odd cases up to 7 turn an error body into a failure through ApiErrorMapper. The
            // failure is returned inside the Result, not thrown.
            1 -> Result.failure<Any?>(ApiErrorMapper.toFailure(r as ApiErrorBodyResponse))
            2 -> Result.failure<Any?>(ProcessingRequestFailure((r as ProcessApiResponseBody).retryAfter))
            3 -> Result.failure<Any?>(ApiErrorMapper.toFailure(r as ApiErrorBodyResponse))
            4 -> Result.failure<Any?>(ProcessingRequestFailure((r as ProcessApiResponseBody).retryAfter))
            5 -> Result.failure<Any?>(ApiErrorMapper.toFailure(r as ApiErrorBodyResponse))
            6 -> Result.failure<Any?>(ProcessingRequestFailure((r as ProcessApiResponseBody).retryAfter))
            7 -> Result.failure<Any?>(ApiErrorMapper.toFailure(r as ApiErrorBodyResponse))
            8 -> Result.failure<Any?>(ProcessingRequestFailure((r as ProcessApiResponseBody).retryAfter))
            // Screen-start cases share one shape: seed a StateBuilder with the initial state,
            // queue the command that shows it (march's input { stateHandler(state) }), then read
            // commands and state after the input call.
            9 -> {
                val scope = r as RuntimeViewModelScope
                // Starts from the aux-token loading singleton.
                val stateEmitter = StateBuilder(AuxTokenInitialState)
                // The lambda reads stateEmitter.state when it runs, not when it is created.
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                // commands is read after input, so whatever input added to the builder travels
                // with the update.
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            // Formats one line: "abc" gives "— abc\n". A null input fails the cast to String.
            10 -> "— ${r as String}\n"
            11 -> {
                val scope = r as RuntimeViewModelScope
                val stateEmitter = StateBuilder(ConfirmationHelpInitialState)
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            12 -> {
                val scope = r as RuntimeViewModelScope
                // Returns a ScreenLogic rather than a StateUpdate. Cases 16 and 25 build the same
                // type with 1 and 2 as the last argument.
                ScreenLogic(scope.stateHandler, scope.effectHandler, 0)
            }
            13 -> {
                val scope = r as RuntimeViewModelScope
                // An empty code with the offers box ticked: the state email/confirm/impl/EmailConfirmReducer reduces.
                val stateEmitter = StateBuilder(EmailConfirmState(offersIsChecked = true))
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            14 -> {
                val scope = r as RuntimeViewModelScope
                // Seeds an empty email with the validity flag set to false.
                val stateEmitter = StateBuilder(EmailEnterContent("", false))
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            // The first argument is false for Content and true for Loading, which reads its fields
            // from its nested content. The when has no else, so it compiles only while these two
            // branches cover every EmailEnterState.
            15 -> when (val state = r as EmailEnterState) {
                is EmailEnterContent -> EmailEnterViewState(false, state.email, state.emailIsValid)
                is EmailEnterProgress -> EmailEnterViewState(true, state.content.email, state.content.emailIsValid)
            }
            16 -> {
                val scope = r as RuntimeViewModelScope
                ScreenLogic(scope.stateHandler, scope.effectHandler, 1)
            }
            17 -> {
                val scope = r as RuntimeViewModelScope
                val stateEmitter = StateBuilder(FinishingSuccessInitialState)
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            // Same one-line format as case 10.
            18 -> "— ${r as String}\n"
            19 -> {
                val scope = r as RuntimeViewModelScope
                val stateEmitter = StateBuilder(LoadingInitialState)
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            20 -> {
                val scope = r as RuntimeViewModelScope
                // The login screen starts with an empty value.
                val stateEmitter = StateBuilder(LoginContent(""))
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            // A null in a becomes an empty string, and the first argument is true only for
            // LoginProgress.
            21 -> when (val state = r as LoginState) {
                is LoginContent -> LoginViewState(false, state.a.orEmpty())
                is LoginProgress -> LoginViewState(true, state.a.orEmpty())
            }
            22 -> {
                val scope = r as RuntimeViewModelScope
                // The nickname screen starts with an empty nickname.
                val stateEmitter = StateBuilder(NicknameContent(""))
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            // newNickname passes through unchanged, and the first argument is true only for
            // NicknameProgress.
            23 -> when (val state = r as NicknameState) {
                is NicknameContent -> NicknameViewState(false, state.newNickname)
                is NicknameProgress -> NicknameViewState(true, state.newNickname)
            }
            24 -> {
                val scope = r as RuntimeViewModelScope
                val stateEmitter = StateBuilder(OauthFailureState)
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            25 -> {
                val scope = r as RuntimeViewModelScope
                ScreenLogic(scope.stateHandler, scope.effectHandler, 2)
            }
            26 -> {
                // The cast only checks the type. Any OauthFailureState yields the same
                // OauthFailureViewState value.
                r as OauthFailureState
                OauthFailureViewState
            }
            27 -> {
                val scope = r as RuntimeViewModelScope
                val stateEmitter = StateBuilder(OauthNotFoundInitial)
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
            // The first flag is true only for an error and the second only for progress, while the
            // initial state gives both false. Any other subtype throws
            // NoWhenBranchMatchedException at run time.
            28 -> when (r as OauthNotFoundState) {
                is OauthNotFoundInitial -> OauthNotFoundViewState(false, false)
                is OauthNotFoundProgress -> OauthNotFoundViewState(false, true)
                is OauthNotFoundError -> OauthNotFoundViewState(true, false)
                else -> throw NoWhenBranchMatchedException()
            }
            else -> {
                // Reached by every case value not listed above, and it seeds a default
                // PasswordCreateState.
                val scope = r as RuntimeViewModelScope
                val stateEmitter = StateBuilder(PasswordCreateState())
                stateEmitter.input { scope.stateHandler(stateEmitter.state) }
                StateUpdate(stateEmitter.commands, stateEmitter.state)
            }
        }
    }
}
