/*
 * Builds the screen-select label. For example, index 1 gives "screenselect 1" for ECU and
 * "screenselectbap 1" for APP.
 */
package app.canbus.diagnostics

data class SelectScreen(
    val source: DataSource,
    val screenIndex: Int
) : Labeled {
    override fun getLabel(): String = when (source) {
        DataSource.ECU -> "screenselect $screenIndex"
        DataSource.APP -> "screenselectbap $screenIndex"
    }
}
