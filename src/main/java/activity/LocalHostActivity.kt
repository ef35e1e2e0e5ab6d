package activity

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The activity hosting a sign-in screen, which the QR info step finishes on close (QrAuthInfoUtilsKt.kt:88,
 * :104). Declared in no first-commit file; an unprovided read fails, as a screen outside its activity must.
 */
val LocalHostActivity: ProvidableCompositionLocal<Activity> =
    compositionLocalOf { error("LocalHostActivity is not provided") }
