package Bd

import app.flow3.InActiveSession
import app.flow3.UserUnauthenticated

/**
 * Gap: R8's merged no-argument lambda Bd.q_2(kind, onEvent), declared in no file, as app/flow3/ActionReducer.kt
 * kind 0 builds it over the page's onEvent: 14 is the block picker's onNeedAuth (UserUnauthenticated); 13, 15
 * and 16 close the open sheet (InActiveSession).
 */
class q_2(private val kind: Int, private val onEvent: Function1<Any?, Any?>) : () -> Unit {
    override fun invoke() {
        onEvent(if (kind == 14) UserUnauthenticated else InActiveSession)
    }
}
