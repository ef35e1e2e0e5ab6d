package selection

/** What app/listener/DeviceInfo2's kind 4 reads back: a flag, an optional range and optional pairs. */
class SelectionData(val flag: Boolean, val range: RangeHolder?, val pairs: ArrayList<IntPair?>?)
