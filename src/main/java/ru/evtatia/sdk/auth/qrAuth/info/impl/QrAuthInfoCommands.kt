package ru.evtatia.sdk.auth.qrAuth.info.impl

import app.flow3.ActionReducer
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.qrAuth.info.AcceptError
import ru.evtatia.sdk.auth.qrAuth.info.AcceptFailure
import ru.evtatia.sdk.auth.qrAuth.info.AcceptRequest
import ru.evtatia.sdk.auth.qrAuth.info.CloseScreen
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfoError
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfoFailure
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfoSuccess
import ru.evtatia.sdk.auth.qrAuth.info.ShowFailureScreen
import ru.evtatia.sdk.auth.qrAuth.info.ShowSuccessScreen
import ru.evtatia.sdk.auth.qrAuth.info.d_2
import kotlin.coroutines.Continuation

// Gaps: the commands of the QR sign-in info reducer, app/flow3/ActionReducer.kt kind 4 (:981-1083), R8's merged
// suspend lambdas declared in no file. The reducer's slots: first shows a state, second plays an effect
// (DashboardSender), third is the source, fourth the sign-in repository.

/** a_2(reducer, builder, null, kind): March's `input { showState(out.state) }` (every kind). */
internal class a_2(private val scope: ActionReducer, private val builder: Vf.r_2, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (scope.first as Vf.g_2)(builder.a)
}

/**
 * b_2(reducer, action, null, kind): 0 and 1 accept the request (from the content and after an accept error),
 * 2 and 4 load what asks to sign in (after an info error and at the start); 3 and 5 show the failure screen
 * for an accept or load failure. Offline (NetworkConnectionFailure) is an error to retry on the spot, any
 * other failure ends the sign-in.
 */
internal class b_2(private val scope: ActionReducer, private val action: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend () -> Any? {
    private val repository get() = scope.fourth as SignInRepository

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind) {
        0, 1 -> repository.accept((action as AcceptRequest).processId).fold(
            onSuccess = { d_2 },
            onFailure = { if (it is NetworkConnectionFailure) AcceptError(it) else AcceptFailure(it.asFailure()) },
        )
        2, 4 -> repository.loadInfo((action as LoadInfo).processId).fold(
            onSuccess = { LoadInfoSuccess(it) },
            onFailure = { if (it is NetworkConnectionFailure) LoadInfoError(it) else LoadInfoFailure(it.asFailure()) },
        )
        3 -> (scope.second as Vf.k_2)(ShowFailureScreen((action as AcceptFailure).failure)).let { null }
        else -> (scope.second as Vf.k_2)(ShowFailureScreen((action as LoadInfoFailure).failure)).let { null }
    }

    private fun Throwable.asFailure(): Failure = this as? Failure ?: TechnicalFailure()
}

/** c_2(reducer, null, kind): 5 shows the success screen once accepted; every other kind closes the step. */
internal class c_2(private val scope: ActionReducer, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        (scope.second as Vf.k_2)(if (kind == 5) ShowSuccessScreen.INSTANCE else CloseScreen.INSTANCE)
        return null
    }
}
