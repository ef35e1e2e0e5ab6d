// Stand-in for a shrunk foundation ScrollKt that R8 moved under this package: x(modifier, state) is
// verticalScroll(state) (its other arguments at their defaults), u(composer) rememberScrollState(0).
package ru.evtatia.sdk.auth.router.account

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object p_2 {
    @JvmStatic fun x(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(composer: Composer): ScrollState {
        val remember: @Composable () -> ScrollState = { rememberScrollState(0) }
        return (remember as (Composer, Int) -> ScrollState)(composer, 0)
    }
}
