/*
 * Converts domain states from several auth screens into their presentation states, choosing the
 * source state family by the type value given at construction. Every failure goes through
 * ErrorMessageResolver, so the resulting states carry message text rather than failure objects,
 * while other fields are copied across. Input and output are untyped, so a caller must pair each
 * type with the matching state class.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.auxToken.AuxAuthorizationErrorState
import ru.evtatia.sdk.auth.auxToken.AuxAuthorizationInfoState
import ru.evtatia.sdk.auth.auxToken.AuxAuthorizationLoadingState
import ru.evtatia.sdk.auth.auxToken.AuxAuthorizationState
import ru.evtatia.sdk.auth.auxToken.LoadingAuxAuthorizationInfo
import ru.evtatia.sdk.auth.loading.Error
import ru.evtatia.sdk.auth.loading.LoadingState2
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

// type 0 maps aux token states, 1 finishing success states, 2 loading states, any other QR auth info states
internal class ViewStateMapper(
    private val messageProvider: ErrorMessageResolver,
    private val type: Int
) : (Any) -> Any {

    /**
     * Each branch casts the input without a check, so a state that does not match type throws
     * ClassCastException at the cast. For example, type 2 given an AuxAuthorizationInfoState fails
     * before any mapping. Any type other than 0, 1 or 2 treats the input as a QR auth info
     * FlowSink and maps content, loading, info error and accept error to their own presentation
     * states.
     */
    override fun invoke(input: Any): Any = when (type) {
        // Both the loaded info state and the issuing state become ContentState with the same
        // account and app info, differing only in isIssuingToken (false versus true). This keeps
        // the screen on its content while the token is being issued.
        0 -> (input as AuxAuthorizationState).let { state ->
            when (state) {
                is AuxAuthorizationInfoState -> ContentState(
                    account = state.account,
                    applicationInfo = state.applicationInfo,
                    isIssuingToken = false
                )
                is LoadingAuxAuthorizationInfo -> LoadingState
                is AuxAuthorizationLoadingState -> ContentState(
                    account = state.account,
                    applicationInfo = state.applicationInfo,
                    isIssuingToken = true
                )
                is AuxAuthorizationErrorState -> ErrorState(
                    failure = messageProvider.getFailureMessage(state.failure)
                )
            }
        }
        // ErrorAccount keeps its accessToken alongside the message, while ErrorAcquire keeps only
        // the message.
        1 -> (input as ru.evtatia.sdk.auth.finishing.success.ViewState).let { state ->
            when (state) {
                is ru.evtatia.sdk.auth.finishing.success.Content -> ru.evtatia.sdk.auth.finishing.success.presentation.ContentState(
                    applicationInfo = state.applicationInfo
                )
                is ru.evtatia.sdk.auth.finishing.success.Loading -> ru.evtatia.sdk.auth.finishing.success.presentation.LoadingState
                is ru.evtatia.sdk.auth.finishing.success.ErrorAccount -> ru.evtatia.sdk.auth.finishing.success.presentation.ErrorAccountState(
                    accessToken = state.accessToken,
                    failure = messageProvider.getFailureMessage(state.failure)
                )
                is ru.evtatia.sdk.auth.finishing.success.ErrorAcquire -> ru.evtatia.sdk.auth.finishing.success.presentation.ErrorAcquireState(
                    failure = messageProvider.getFailureMessage(state.failure)
                )
            }
        }
        // isSocialAccountFailure is computed from the raw failure before it is reduced to text,
        // because the message string alone can no longer tell the failure kind.
        2 -> (input as LoadingState2).let { state ->
            when (state) {
                is ru.evtatia.sdk.auth.loading.Loading -> ru.evtatia.sdk.auth.loading.presentation.LoadingNotice
                is Error -> ru.evtatia.sdk.auth.loading.presentation.Error(
                    failure = messageProvider.getFailureMessage(state.failure),
                    isSocialAccountFailure = state.failure is SocialAccountAuthFailure
                )
            }
        }
        else -> (input as ru.evtatia.sdk.auth.qrAuth.info.FlowSink).let { state ->
            when (state) {
                is ru.evtatia.sdk.auth.qrAuth.info.Content -> ru.evtatia.sdk.auth.qrAuth.info.presentation.ContentState(
                    info = state.info
                )
                is ru.evtatia.sdk.auth.qrAuth.info.LoadingInfo -> ru.evtatia.sdk.auth.qrAuth.info.presentation.LoadingState
                is ru.evtatia.sdk.auth.qrAuth.info.ErrorInfo -> ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorInfoState(
                    failure = messageProvider.getFailureMessage(state.failure)
                )
                is ru.evtatia.sdk.auth.qrAuth.info.ErrorAccept -> ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorAcceptState(
                    failure = messageProvider.getFailureMessage(state.failure)
                )
            }
        }
    }
}
