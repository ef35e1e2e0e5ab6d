package ru.evtatia.sdk.auth.password.finish

import ru.evtatia.sdk.auth.api.ProcessType

// Gaps: the password-finish step's states and actions under the first commit's shrunk names, declared in no
// file, as app/flow3/ActionReducer.kt kind 3 (:931-979) reads them: two singleton states (j_2, i), five
// actions, of which a_2 is a singleton and d_2 carries the process type.
sealed class k_2

class j_2 private constructor() : k_2() {
    companion object {
        @JvmField val a = j_2()
    }
}

class i private constructor() : k_2() {
    companion object {
        @JvmField val a = i()
    }
}

sealed class e_2

class a_2 private constructor() : e_2() {
    companion object {
        @JvmField val a = a_2()
    }
}

class b_2 : e_2()

class c_2 : e_2()

class d_2(@JvmField val a: ProcessType) : e_2()
