package spay.payment

/**
 * The holder SwitchingLongCallback (first commit) hands a long to: kind 0 stores it, any other kind
 * calls its change hook. Declared in no first-commit file; only the two members the callback uses are written.
 */
interface LongHolder {
    var currentValue: Long
    fun onValueChanged(value: Long)
}
