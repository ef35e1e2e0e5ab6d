@file:JvmName("ImageRequestUtils")

package app.key

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil3.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The immediate main dispatcher, or an empty context when no main dispatcher is available. */
@JvmField
val mainDispatcher: CoroutineContext = try {
    // Reading Main.immediate alone can succeed without a main dispatcher.
    val immediate = Dispatchers.Main.immediate
    // This call throws when no main dispatcher exists, sending execution to the fallback.
    immediate.isDispatchNeeded(EmptyCoroutineContext)
    immediate
} catch (e: Throwable) {
    EmptyCoroutineContext
}

/** Returns [data] when it already is a request, otherwise a request for it remembered per context and data. */
@Composable
fun rememberImageRequest(data: Any?): ImageRequest {
    // A ready request is returned as is. Anything else is rebuilt only when the context or data
    // changes.
    return if (data is ImageRequest) {
        data
    } else {
        val context: Context = LocalContext.current
        remember(context, data) {
            val builder = ImageRequest.Builder(context)
            builder.data(data)
            builder.build()
        }
    }
}
