// Stand-ins for compose-ui's platform locals under their shrunk names (package M0): u0_2.r is LocalUriHandler,
// f0_2 the UriHandler it provides.
package M0

import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler

object u0_2 {
    @JvmField val r = LocalUriHandler
}

typealias f0_2 = UriHandler
