package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import ru.evtatia.sdk.kassa.payments.model.UserPaymentProcess

// Gaps: the SBP confirmation reducer's states and actions under the first commit's shrunk names, declared in no
// file, as app/flow3/ActionReducer.kt kind 7 (:1186-1240) and toErrorState (:491-495) read them: the idle state
// j_2 (a singleton), the error state k_2 holding the throwable, five actions, of which e_2 carries the payment's
// process (d) and b_2 and d_2 a throwable (a).
sealed class l_2

class j_2 private constructor() : l_2() {
    companion object {
        @JvmField val a = j_2()
    }
}

class k_2(@JvmField val a: Throwable?) : l_2()

sealed class f_2

class a_2 : f_2()

class b_2(@JvmField val a: Throwable?) : f_2()

class c_2 : f_2()

class d_2(@JvmField val a: Throwable?) : f_2()

class e_2(@JvmField val d: UserPaymentProcess) : f_2()
