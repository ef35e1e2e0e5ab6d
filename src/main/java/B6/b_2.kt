// Gap: the picture app/compose/support/AppComposeUtils.kt's delete-account screen sets beside its description
// (B6.b_2.E(), no arguments, handed to S6.u0_2.K's icon slot; declared in no file): in its plainest form,
// material-icons-core's Info (Icons.Outlined.Info).
package B6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic fun E(): ImageVector = Icons.Outlined.Info
}
