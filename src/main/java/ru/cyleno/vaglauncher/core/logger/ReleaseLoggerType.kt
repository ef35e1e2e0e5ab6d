/*
 * Lists two release logger types; @Keep stops shrinking from removing or renaming them.
 */
package ru.cyleno.vaglauncher.core.logger

import androidx.annotation.Keep

@Keep
enum class ReleaseLoggerType {
    APPMETRICA,
    FIREBASE
}
