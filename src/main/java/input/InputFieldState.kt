package input

/**
 * The SMS code step's input field state that app/flow3/ComposeLambda2.kt hands on to ui.compose.f_2.f (the same
 * first parameter account/delete/ScreenComposable.java:433 passes as scroll.ScrollHolder; declared in no file,
 * only cast and handed on).
 */
interface InputFieldState
