package mask

/**
 * An input mask's settings and slots, as app/listener/DeviceInfo2's kind 22 reads them back (flags as
 * bytes, the placeholder as a Serializable, then the slot list; the decoro mask library it copies is not
 * on the class path).
 */
class InputMask {
    var terminated: Boolean = false
    var placeholder: Char? = null
    var showEmptySlots: Boolean = false
    var forbidInputWhenFilled: Boolean = false
    var hideHardcodedHead: Boolean = false
    var showHardcodedTail: Boolean = false
    var slots: SlotList? = null
}
