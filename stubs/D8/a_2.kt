// Stand-in for the lowered flow collectors the sign-in SDK's screens call (D8.a_2, declared in no file):
// G(flow, handler) collects the flow in a LaunchedEffect keyed on both, handing each value to the suspend
// handler (compose-runtime's LaunchedEffect and kotlinx-coroutines' collect); H(flow, initial, mapper) is
// collectAsState of the flow mapped through mapper, starting from mapper(initial) (Flow.map, collectAsState).
// The sign-in SDK's password field (AuthComposeKt.kt PasswordField) calls two more: d, the SDK's labelled text
// field, handed on to material3's OutlinedTextField (the error string as supporting text and error state), and O,
// the debug overlay's store value, which no file shows changed, handed on as it is.
package D8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object a_2 {
    @JvmStatic
    fun G(flow: Flow<*>, handler: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            LaunchedEffect(flow, handler) {
                (flow as Flow<Any?>).collect { (handler as suspend (Any?) -> Unit)(it) }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun H(flow: Flow<*>, initial: Any?, mapper: Function1<*, *>, composer: Composer, changed: Int): State<Any?> {
        val body: @Composable () -> State<Any?> = {
            val map = mapper as (Any?) -> Any?
            val mapped = remember(flow, map) { (flow as Flow<Any?>).map { map(it) } }
            mapped.collectAsState(map(initial))
        }
        return (body as (Composer, Int) -> State<Any?>)(composer, 0)
    }

    @JvmStatic
    fun O(value: Any?): Any? = value

    @JvmStatic
    @Composable
    fun d(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, slot3: Any?, label: String,
        error: String?, trailingIcon: (@Composable () -> Unit)?, enabled: Boolean, slot8: Any?,
        visualTransformation: VisualTransformation, keyboardOptions: KeyboardOptions, slot11: Any?,
        singleLine: Boolean, slot13: Int,
    ) {
        OutlinedTextField(
            value, onValueChange, modifier, enabled = enabled, label = { Text(label) }, trailingIcon = trailingIcon,
            supportingText = error?.let { { Text(it) } }, isError = error != null,
            visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, singleLine = singleLine,
        )
    }
}
