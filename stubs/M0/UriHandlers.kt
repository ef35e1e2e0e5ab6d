// Stand-in for compose-ui's platform locals under their shrunk names (package M0): u0_2.r is LocalUriHandler.
package M0

import androidx.compose.ui.platform.LocalUriHandler

object u0_2 {
    @JvmField val r = LocalUriHandler
}
