/*
 * Snapshot of the eight distance readings, each a raw number paired with its display text. The
 * defaults are -1 and blank text, which onResume posts to clear the page before new CAN data
 * arrives.
 */
package app.indicator

data class ParkingSensorsScreenState(
    val frontLeft: Int = -1,
    val frontLeftFormatted: String = "",
    val frontCenterLeft: Int = -1,
    val frontCenterLeftFormatted: String = "",
    val frontCenterRight: Int = -1,
    val frontCenterRightFormatted: String = "",
    val frontRight: Int = -1,
    val frontRightFormatted: String = "",
    val rearLeft: Int = -1,
    val rearLeftFormatted: String = "",
    val rearCenterLeft: Int = -1,
    val rearCenterLeftFormatted: String = "",
    val rearCenterRight: Int = -1,
    val rearCenterRightFormatted: String = "",
    val rearRight: Int = -1,
    val rearRightFormatted: String = ""
)
