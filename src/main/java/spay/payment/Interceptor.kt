package spay.payment

import spay.sdk.RedirectActivity

/** A gap written from SpayConverter.runInterceptors (:30-35): the two members it calls on each interceptor. */
interface Interceptor {
    fun canHandle(activity: RedirectActivity): Boolean
    fun handle(mode: Int, activity: RedirectActivity): Any?
}
