/*
 * Groups small helpers: Compose pieces for a help icon, a close bar whose title area can show a
 * spinner, and a centred progress spinner, plus a preference writer, a pointer wait, a hash mixing
 * step and include/exclude filtering. The composables read spacing and colours from LocalSpacing
 * and LocalYooColors, so they must be called where those locals are provided. The non-UI helpers
 * share no state and can be called in any order.
 */
package ru.evtatia.sdk.auth.ui.compose

import android.content.SharedPreferences
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.k
import filter.SetFilter
import ru.cyleno.vaglauncher.R
import theme.LocalSpacing
import theme.LocalYooColors

@Composable
internal fun helpButton(onClick: () -> Unit, enabled: Boolean) {
    // The interaction source is remembered so it survives recomposition, the ripple is unbounded,
    // and clicks are ignored while enabled is false.
    Icon(
        painter = painterResource(id = R.drawable.ic_hint_m),
        contentDescription = null,
        modifier = Modifier
            .padding(LocalSpacing.current.spaceM)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick
            )
            .testTag(tag = "HelpItemTestTags.helpButton"),
        tint = LocalYooColors.current.theme.iconColors.hint
    )
}

fun SharedPreferences.putPreference(key: String?, value: Any?) {
    // All writes go into one editor that is applied once at the end. A value of any type not
    // listed matches no branch, so the applied edit changes nothing.
    edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
            // A null value deletes the key rather than storing anything.
            null -> remove(key)
        }
    }.apply()
}

/**
 * Suspends until a secondary-button press goes down on every pointer and returns the first change.
 */
internal suspend fun AwaitPointerEventScope.awaitReady(): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Both conditions must hold in the same event: a secondary button is held and every change
        // in it has just gone down. Any other event is skipped without being consumed, and the
        // loop waits again.
        if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) {
            return event.changes[0]
        }
    }
}

@Composable
internal fun closeButton(onNavigationClick: () -> Unit, enabled: Boolean) {
    val painter = painterResource(id = R.drawable.ym_ic_close)
    val color = colorResource(id = R.color.color_default)
    // The enabled flag reaches only the title slot, where it decides whether the spinner is drawn.
    k(
        navigationIcon = painter,
        onNavigationClick = onNavigationClick,
        title = { loadingIndicator(enabled) },
        tint = color
    )
}

@Composable
internal fun loadingIndicator(enabled: Boolean) {
    // When enabled is false nothing is emitted, so the title area stays empty.
    if (enabled) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = LocalYooColors.current.theme.accent
            )
        }
    }
}

/**
 * Murmur3 32-bit mixing step applied to a hash code.
 */
internal fun mixHash(hashCode: Int): Int {
    // The products are computed as Long and cut back with toInt, which gives the same bits as
    // 32-bit wrapping multiplication.
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}

internal fun getFilterOrNull(
    include: Set<*>?,
    exclude: Set<*>?
): SetFilter? {
    // No filter is built when there is nothing to exclude and nothing to include. For example,
    // include = emptySet with exclude = null gives null, while exclude = emptySet gives a filter
    // with an empty include set.
    return if (exclude == null && (include == null || include.isEmpty())) {
        null
    } else {
        SetFilter().apply {
            this.include = include ?: emptySet<Any?>()
            this.exclude = exclude
        }
    }
}

internal fun isAllowed(item: Any?, include: Collection<Any?>?, exclude: Collection<Any?>?): Boolean {
    // With neither collection given, every item is rejected.
    if (include == null && exclude == null) {
        return false
    }
    if (exclude == null) {
        return requireNotNull<Collection<Any?>>(include).contains(item)
    }
    if (include == null) {
        return !exclude.contains(item)
    }
    // With both collections given, an item passes if it is not excluded or if it is included, so
    // include overrides exclude. An item in both returns true, and one in neither also returns
    // true.
    return !exclude.contains(item) || include.contains(item)
}
