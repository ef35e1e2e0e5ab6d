// Stand-in for androidx.compose.ui.platform.a_2, compose-ui's TestTagKt: a(modifier, tag) is Modifier.testTag.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
