// Stand-in for compose-ui-text's visual transformations under their shrunk names (package b1): H_2.a is
// VisualTransformation.None.
package b1

import androidx.compose.ui.text.input.VisualTransformation

object H_2 {
    @JvmField val a: VisualTransformation = VisualTransformation.None
}
