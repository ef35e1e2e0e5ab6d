package range

/** The two bounds app/listener/DeviceInfo2's kind 6 reads back, first and second as written. */
class ValueRange(val start: Any?, val endInclusive: Any?)
