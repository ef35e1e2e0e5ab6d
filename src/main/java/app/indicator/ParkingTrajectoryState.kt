/*
 * Holds the steering angle, null until one is known, and whether the trajectory is drawn.
 */
package app.indicator

data class ParkingTrajectoryState(val angleDeg: Float?, val visible: Boolean)
