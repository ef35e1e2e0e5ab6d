/*
 * Pairs a light and a dark colour set so either can be picked.
 */
package theme

data class Palette(
    val light: YooColors,
    val dark: YooColors,
)
