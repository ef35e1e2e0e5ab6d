/*
 * A composable lambda whose mode is set by constructor argument order. Passing (text, count) gives
 * mode 0, which returns a label string. Passing (count, text) gives mode 1, which draws count
 * character cells in a column.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.auth.compose.renderChar
import com.bumptech.glide.e_2

class ComposeLambdaWrapper : Function3<Any?, Composer, Int, Any?> {
    private val mode: Int
    private val count: Int
    private val text: String?

    constructor(count: Int, text: String?) {
        mode = 1
        this.count = count
        this.text = text
    }

    constructor(text: String?, count: Int) {
        mode = 0
        this.count = count
        this.text = text
    }

    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? = if (mode == 0) {
        composer.startReplaceableGroup(6627252)
        // True returns the text, or an empty string when it is null; false asks e_2.O for the
        // label using count.
        val label = if (p1 as Boolean) {
            text ?: ""
        } else {
            e_2.O(composer, count)
        }
        composer.endReplaceableGroup()
        label
    } else {
        // Skips the body when the changed flags masked with 0x11 equal 16 and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // One digit cell per position, stacked in a column.
            val digits: @Composable () -> Unit = {
                Column {
                    for (i2 in 0 until count) {
                        // text must be non-null whenever count is above zero, or this throws.
                        renderChar(i2, text!!)
                    }
                }
            }
            composableLambdaInstance(0, false, digits).invoke(composer, 0)
        }
        Unit
    }
}
