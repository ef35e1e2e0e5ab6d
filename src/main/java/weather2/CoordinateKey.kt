package weather2

/** Cache key of a forecast: the coordinates as rounded for the request. */
data class CoordinateKey(val latitude: Double, val longitude: Double)
