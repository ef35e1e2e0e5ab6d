package displaystyle

import androidx.compose.runtime.State

/** The three display styles ForgotPasswordComposables kind 2 switches on, by ordinal. */
enum class DisplayStyle { FIRST, SECOND, THIRD }

/** Holds the style the user picked; kind 2 reads it while composing. */
class DisplayStyleHolder(val selectedStyle: State<DisplayStyle>)
