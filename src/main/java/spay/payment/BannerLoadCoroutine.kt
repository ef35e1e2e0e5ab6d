/*
 * Passes every emission of the shared flow to a Producer with argument 6, suspending until the
 * caller is cancelled.
 */
package spay.payment

import android.content.Context
import app.theme.Producer
import kotlinx.coroutines.flow.SharedFlow

suspend fun bannerLoadCoroutine(flow: SharedFlow<*>, host: ContentHost, target: ContentTarget, context: Context) {
    flow.collect(Producer(host, target, context, 6))
}
