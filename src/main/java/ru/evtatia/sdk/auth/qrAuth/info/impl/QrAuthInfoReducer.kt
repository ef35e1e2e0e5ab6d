package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.qrAuth.info.AcceptError
import ru.evtatia.sdk.auth.qrAuth.info.AcceptFailure
import ru.evtatia.sdk.auth.qrAuth.info.AcceptRequest
import ru.evtatia.sdk.auth.qrAuth.info.CloseWindowContinuation
import ru.evtatia.sdk.auth.qrAuth.info.Content
import ru.evtatia.sdk.auth.qrAuth.info.DashboardSender
import ru.evtatia.sdk.auth.qrAuth.info.ErrorAccept
import ru.evtatia.sdk.auth.qrAuth.info.ErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.FlowSink
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfoError
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfoFailure
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfoSuccess
import ru.evtatia.sdk.auth.qrAuth.info.LoadingInfo
import ru.evtatia.sdk.auth.qrAuth.info.ShowFailureScreen
import ru.evtatia.sdk.auth.qrAuth.info.ShowSuccessScreen
import ru.evtatia.sdk.march.ReducerResult

/**
 * The QR sign-in info step on the march runtime. Offline ([NetworkConnectionFailure]) is an
 * error the screen offers to retry on the spot ([LoadInfoError], [AcceptError]); any other
 * failure means this sign-in cannot go on and leads to the failure screen ([LoadInfoFailure],
 * [AcceptFailure]). An allowed sign-in leads to the success screen. [effects] plays the
 * screen's effects (navigation, the decline).
 */
internal class QrAuthInfoReducer(
    private val repository: SignInRepository,
    private val effects: suspend (DashboardSender) -> Unit,
) : (FlowSink, CloseWindowContinuation) -> ReducerResult<FlowSink, CloseWindowContinuation> {

    override fun invoke(state: FlowSink, action: CloseWindowContinuation): ReducerResult<FlowSink, CloseWindowContinuation> =
        when (action) {
            is LoadInfo -> ReducerResult(listOf { load(action.processId) }, LoadingInfo)
            is LoadInfoSuccess -> ReducerResult(emptyList(), Content(action.info))
            is LoadInfoError -> ReducerResult(emptyList(), ErrorInfo(action.failure))
            is LoadInfoFailure -> ReducerResult(listOf(effect(ShowFailureScreen(action.failure))), state)
            // A second tap while the first accept is under way is not sent again.
            is AcceptRequest -> if (state is LoadingInfo) {
                ReducerResult(emptyList(), state)
            } else {
                ReducerResult(listOf { accept(action.processId) }, LoadingInfo)
            }
            is AcceptError -> ReducerResult(emptyList(), ErrorAccept(action.failure))
            is AcceptFailure -> ReducerResult(listOf(effect(ShowFailureScreen(action.failure))), state)
        }

    private suspend fun load(processId: String): CloseWindowContinuation =
        repository.loadInfo(processId).fold(
            onSuccess = { LoadInfoSuccess(it) },
            onFailure = { if (it is NetworkConnectionFailure) LoadInfoError(it) else LoadInfoFailure(it.asFailure()) },
        )

    private suspend fun accept(processId: String): CloseWindowContinuation? =
        repository.accept(processId).fold(
            onSuccess = { effects(ShowSuccessScreen.INSTANCE); null },
            onFailure = { if (it is NetworkConnectionFailure) AcceptError(it) else AcceptFailure(it.asFailure()) },
        )

    private fun effect(effect: DashboardSender): suspend () -> CloseWindowContinuation? = { effects(effect); null }

    private fun Throwable.asFailure(): Failure = this as? Failure ?: TechnicalFailure()
}
