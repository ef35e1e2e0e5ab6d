package O

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The debug dump gesture of the sign-in SDK's scaffold (AuthComposeKt.kt ScaffoldContent:
 * `pointerInput(x.d_2.a, w_2(1, dumpHandler))`). No file says which gesture it is; the plainest that does not
 * take the taps meant for the application content is a long press, handed to [handler].
 */
@Suppress("UNUSED_PARAMETER")
fun w_2(kind: Int, handler: (Offset) -> Unit): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onLongPress = handler)
}
