/*
 * Bundles the options, context and state into a ContextHolder, which then collects every value the
 * flow emits.
 */
package spay.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow

suspend fun initApp(
    flow: Flow<Any?>,
    context: Context,
    options: PaymentOptions,
    state: PaymentState,
) {
    val holder = ContextHolder(
        options,
        context,
        state,
    )
    flow.collect(holder)
}
