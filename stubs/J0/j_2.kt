// Stand-in for J0.j_2, compose-ui's ContentScale.Companion as R8 shrank it (a its first value, Crop).
package J0

import androidx.compose.ui.layout.ContentScale

object j_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
