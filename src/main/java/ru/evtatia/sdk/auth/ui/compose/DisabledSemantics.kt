package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Marks the node as disabled for accessibility when [enabled] is false.
 * */
class DisabledSemantics(private val enabled: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // An enabled node gets no Disabled property, because the property's presence alone marks
        // the node disabled.
        if (!enabled) {
            semantics[SemanticsProperties.Disabled] = Unit
        }
    }
}
