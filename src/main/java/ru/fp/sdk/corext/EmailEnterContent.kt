package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder of the initializers corext classes hand to `lazy` (PaymentSession3.java:17, its state
 * flow). A gap, declared in no file of the first commit (the sign-in SDK's EmailEnterContent is another
 * class of another package); only the member a built file reads. Written in its plainest form: the
 * session's state starts empty, like the pending and error states made beside it (PaymentSession3.java:20-21).
 */
object EmailEnterContent {
    @JvmField
    val stateInitializer: () -> MutableStateFlow<Any?> = { MutableStateFlow(null) }
}
