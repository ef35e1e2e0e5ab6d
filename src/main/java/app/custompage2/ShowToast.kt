/*
 * Effect carrying the text that ShowEffectCollector shows as a short toast.
 */
package app.custompage2

data class ShowToast(val message: String) : UiEffect
