package graphics

/**
 * A linear gradient of [colors] from [start] to [end], each an Offset packed in a Long (x in the high 32
 * bits, y in the low), as app/support/AuthFlowFactory's createTopRange/createBottomRange build it. A gap,
 * declared in no file of the first commit; only the constructor called is written.
 */
data class GradientSpec(val colors: List<Any?>, val start: Long, val end: Long)
