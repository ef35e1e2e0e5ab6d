package config

/**
 * A source of configuration, of which app/support/AuthFlowFactory's second constructor takes one and reads
 * ConfigSource.NAME (a statement whose value it drops). A gap, declared in no file of the first commit;
 * no use shows NAME's value, so it holds none.
 */
interface ConfigSource {
    companion object {
        @JvmField
        val NAME: String? = null
    }
}
