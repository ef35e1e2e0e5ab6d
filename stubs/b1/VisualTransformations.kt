// Stand-ins for compose-ui-text's visual transformations under their shrunk names (package b1): I_2 is
// VisualTransformation, s_2 PasswordVisualTransformation, H_2.a VisualTransformation.None.
package b1

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

typealias I_2 = VisualTransformation

typealias s_2 = PasswordVisualTransformation

object H_2 {
    @JvmField val a: VisualTransformation = VisualTransformation.None
}
