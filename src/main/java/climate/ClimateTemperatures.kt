package climate

/**
 * The climate panel's set-point bytes: byte / 10 + 10 degrees in half-degree steps from 16.0 to
 * 30.0. LOW (0x00) and HI (0xff) are told apart before this set is consulted.
 */
val validTemperatureValues: Set<Int> = (60..200 step 5).toSet()
