package textformat

/**
 * Stand-in for Guava's MoreObjects.ToStringHelper.ValueHolder (guava 33, a private static class), the
 * value list ApiBridge's kind 10 (ToStringHelper) prints: a node with its value and the next node. The
 * constructor's two arguments are R8's merged-class kind and flag; only value and next are read.
 */
class ValueNode(val kind: Int, val unconditional: Boolean) {
    @JvmField var value: Any? = null
    @JvmField var next: Any? = null
}
