package app.indicators

/**
 * An indicator source with the value it shows, as app/di/ProvidersFactory kind 4 filters them (those
 * whose value is set). Declared in no first-commit file, and no file shows the sources, so there are none.
 */
class IndicatorSource(@JvmField val value: Any?) {
    companion object {
        @JvmField
        val ALL: List<IndicatorSource> = emptyList()
    }
}
