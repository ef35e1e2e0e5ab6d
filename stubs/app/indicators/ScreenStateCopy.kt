// Stand-in for IndicatorScreenState's static copy$default, which PrefsUpdateHandler calls and javac cannot
// (the Kotlin compiler marks it synthetic): hands on to the data class's own copy. Only the mask that
// PrefsUpdateHandler passes is handled: 16777212, every argument but the time and the date left at the
// state's current value.
package app.indicators

object ScreenStateCopy {
    @JvmStatic
    fun copy(
        state: IndicatorScreenState, formattedTime: CharSequence, formattedDate: CharSequence,
        vararg defaulted: Any?,
    ): IndicatorScreenState {
        check(defaulted.lastOrNull() == 16777212) { "only the time-and-date copy is handled" }
        return state.copy(formattedTime = formattedTime, formattedDate = formattedDate)
    }
}
