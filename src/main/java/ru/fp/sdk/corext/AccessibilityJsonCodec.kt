package ru.fp.sdk.corext

import android.content.Context

/**
 * The SDK's codec object, declared in no file of the first commit: only ensureEnabled, which InfoLogEmitter
 * calls before it logs; its body stands in no file, so it ends at once.
 */
object AccessibilityJsonCodec {
    fun ensureEnabled(context: Context) = Unit
}
