package snapping

/** Told how far a snapping fling still has to go (app/classfile/ServiceAdapter.kt:224). */
fun interface RemainingDistanceListener {
    fun onRemainingDistanceUpdated(remaining: Float)
}
