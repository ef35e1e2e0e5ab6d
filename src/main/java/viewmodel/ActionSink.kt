package viewmodel

import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo

/**
 * The QR sign-in info step's store as its route sees it (QrAuthInfoUtilsKt.kt:80, AuthInfoScreen): its states
 * [S], its one-off effects [E], the failures no effect covers, and one call per user action. Declared in no
 * first-commit file; written from that screen's uses, members called only ([A] is its action type, which the
 * screen never names).
 */
internal interface ActionSink<S, A, E> {
    val state: Flow<S>
    val effects: Flow<E>
    val failures: Flow<Throwable>

    fun onReload()
    fun changeAccount(route: AuthInfo)
    fun reject()
    fun acceptWithPin(route: AuthInfo)
    fun close()
    fun finishSuccessScreen(route: AuthInfo)
}
