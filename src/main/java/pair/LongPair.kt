package pair

/** Two longs as app/listener/DeviceInfo2's kind 3 reads them back, in that order. */
class LongPair(val first: Long, val second: Long)
