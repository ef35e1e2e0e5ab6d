package app.evverio.switcher

import app.canbus.diagnostics.ScreenState as EvveRioScreenState

/** Совпадает, когда указанное поле снимка равно целевому индексу ([byConfig] → config, иначе screen). */
internal class StateFieldMatcher(private val index: Int, private val byConfig: Boolean) : (EvveRioScreenState) -> Boolean {
    override fun invoke(state: EvveRioScreenState): Boolean = with(state) {
        // Only one field is compared. The other may hold any value.
        if (byConfig) configIndex == index else screenIndex == index
    }
}
