/*
 * Builds the config-select label. For example, index 2 gives "configselect 2" for ECU and
 * "configselectbap 2" for APP.
 */
package app.canbus.diagnostics

data class SelectConfig(
    val source: DataSource,
    val configIndex: Int
) : Labeled {
    override fun getLabel(): String = when (source) {
        DataSource.ECU -> "configselect $configIndex"
        DataSource.APP -> "configselectbap $configIndex"
    }
}
