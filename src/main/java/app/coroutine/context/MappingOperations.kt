/*
 * Bundles several two-argument functions behind one class, chosen by selector. Selectors 0 and 1
 * are the fold operations CombinedContext uses for toString and plus. Selectors 2 to 13 turn
 * network responses into results, mostly wrapped in Result.success. Any other selector inflates
 * the payment product item layout and binds its child views into a ProductItemHolder. Each branch
 * casts its arguments, so wrong argument types for a selector throw ClassCastException.
 */
package app.coroutine.context

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import binding.ProductItemHolder
import app.ui.compose4.ViewHelpers
import okhttp3.Headers
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.domain.b_2
import ru.evtatia.sdk.auth.api.registrationV2.domain.g_2
import ru.evtatia.sdk.kassa.payments.extensions.d_2
import ru.evtatia.sdk.kassa.payments.model.i
import ru.evtatia.sdk.kassa.payments.model.k_2
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.domain.toDomainModel

class MappingOperations(val selector: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (selector) {
            // Joins element texts with commas: folding A then B gives "A", then "A, B", which
            // toString wraps in brackets.
            0 -> { first as String; second as ContextElement
                return if (first.isEmpty())
                    second.toString()
                else "$first, $second"
            }
            // Adds one element of the incoming context to the accumulated one; removing its key
            // first makes the new element replace any old one with the same key.
            1 -> {
                first as CoroutineContext
                second as ContextElement
                val removed = first.minusKey(second.key)
                // When that key was the only content, the new element stands alone.
                if (removed === EmptyContext) {
                    return second
                }
                // the interceptor is always kept at the end of the chain
                val interceptor = removed.get(InterceptorKey) as Interceptor?
                if (interceptor == null) {
                    // Without an interceptor, the new element simply becomes the head.
                    return CombinedContext(second, removed)
                }
                val left = removed.minusKey(InterceptorKey)
                // If the interceptor was all that remained, it heads a chain of just the new
                // element.
                return if (left === EmptyContext)
                    CombinedContext(interceptor, second)
                else CombinedContext(interceptor, CombinedContext(second, left))
            }
            // Selectors 2 to 8 share a shape: the response's process goes through b_2.b and the
            // result is returned as a success.
            2 -> {
                first as RegistrationAuthorizationAcquireResponse
                second as Headers?
                val order = b_2.b(first.process)
                return Result.success(order)
            }
            3 -> {
                first as RegistrationEmailConfirmResponse
                second as Headers?
                val order = b_2.b(first.process)
                return Result.success(order)
            }
            4 -> {
                first as RegistrationPhoneConfirmResponse
                second as Headers?
                val order = b_2.b(first.process)
                return Result.success(order)
            }
            5 -> {
                // The init response also carries tmxSessionId, so both values go into g_2.
                first as RegistrationInitResponse
                second as Headers?
                val order = g_2(
                    b_2.b(first.process),
                    first.tmxSessionId
                )
                return Result.success(order)
            }
            6 -> {
                first as RegistrationEmailSetResponse
                second as Headers?
                val order = b_2.b(first.process)
                return Result.success(order)
            }

            7 -> {
                first as RegistrationPasswordSetResponse
                second as Headers?
                val order = b_2.b(first.process)
                return Result.success(order)
            }
            8 -> {
                first as RegistrationPhoneSetResponse
                second as Headers?
                val order = b_2.b(first.process)
                return Result.success(order)
            }
            // Selectors 9 and 10 run the same code and return the result of d_2.a as is, without
            // Result wrapping.
            9 -> {
                first as k_2
                second as i?
                val order = d_2.a(first, second)
                return order
            }
            10 -> {
                first as k_2
                second as i?
                val order = d_2.a(first, second)
                return order
            }
            // Only the process id is kept from the session check response.
            11 -> {
                first as CheckAuthSessionApiResponse
                second as Headers?
                val order = first.authProcessId
                return Result.success(order)
            }
            12 -> {
                first as GetAuthContextApiResponse
                second as Headers?
                val order = first.toDomainModel()
                return Result.success(order)
            }
            13 -> {
                first as StartAuthSessionApiResponse
                second as Headers?
                val order = first.toDomainModel()
                return Result.success(order)
            }
            else -> { first as LayoutInflater; second as ViewGroup
                val order = first.inflate(
                    R.layout.feature_payments_product_item,
                    second,
                    false
                )

                var id = R.id.icon
                val icon = ViewHelpers.findChildViewById(order, R.id.icon) as ImageView?
                if (icon != null) {
                    id = R.id.txt_description
                    val txtDescription = ViewHelpers.findChildViewById(order, R.id.txt_description) as TextView?
                    if (txtDescription != null) {
                        id = R.id.txt_final_price
                        val txtFinalPrice = ViewHelpers.findChildViewById(order, R.id.txt_final_price) as TextView?
                        if (txtFinalPrice != null) {
                            id = R.id.txt_price
                            val txtPrice = ViewHelpers.findChildViewById(order, R.id.txt_price) as TextView?
                            if (txtPrice != null) {
                                id = R.id.txt_title
                                val txtTitle = ViewHelpers.findChildViewById(order, R.id.txt_title) as TextView?
                                if (txtTitle != null) {
                                    // All five views were found, so the root is bound as a
                                    // LinearLayout together with them.
                                    return ProductItemHolder(
                                            order as LinearLayout,
                                            icon,
                                            txtDescription,
                                            txtFinalPrice,
                                            txtPrice,
                                            txtTitle
                                    )
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its package, type and name, which
                // makes the message readable.
                val resourceName = order.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
