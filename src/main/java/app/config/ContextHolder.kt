/*
 * Holds an Android Context in one public field for callers that need it.
 */
package app.config

import android.content.Context

class ContextHolder(
    @JvmField val context: Context
)
