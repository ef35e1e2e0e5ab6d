package spay.payment

class LongValueHandler(
    private val owner: LongValueOwner,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val longValue = (value as Number).toLong()
        // Only kind 0 reaches onLongValue; every other kind goes to longValueFlow.
        when (kind) {
            0 -> owner.onLongValue.invoke(longValue)
            // m(null, v) was the shrunk StateFlowImpl.updateState(null, v), what setting value compiles to.
            else -> owner.longValueFlow.value = longValue
        }
    }
}
