/*
 * Composable slot lambda that calls D8.a_2.c with the stored item and options unless the flag
 * check below skips it; the SnackbarHostState argument is only cast.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import n8.D_2

class PhoneEnterBodyLambda(val item: SnackbarHostState, val options: Pf.g_2) : B8.n_2 {
    override fun b(value: Any?, composer: Any?, changed: Any?): Any {
        value as SnackbarHostState
        val composerValue = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // Skipping needs bit 4 set and bit 0 clear, for example changed 16, and also a true x().
        if ((changedFlags and 0x11) == 16 && (composerValue as Z.o).x()) {
            composerValue.N()
        } else {
            D8.a_2.c(item, options, null, composerValue, 70, 4)
        }
        return D_2.a
    }
}
