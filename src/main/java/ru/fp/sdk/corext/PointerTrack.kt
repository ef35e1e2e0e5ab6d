package ru.fp.sdk.corext

import android.view.MotionEvent

/**
 * One pointer's track, kept in TouchTracker's slot for its pointer id: built on ACTION_DOWN and
 * ACTION_POINTER_DOWN as PointerTrack(actionIndex, event, pointerId, limitReached) (TouchTracker.java:59,
 * :149), fed by addHistory(event, index) on moves and on the pointer's up (:87, :145, :158); a track whose
 * pointer went up is finished (:42). A gap, declared in no file of the first commit; written plainly: it
 * keeps the pointer's positions with their event times.
 */
class PointerTrack(
    actionIndex: Int,
    event: MotionEvent,
    @JvmField val pointerId: Int,
    @JvmField val limitReached: Boolean,
) {
    data class Point(val x: Float, val y: Float, val time: Long)

    @JvmField val points = ArrayList<Point>()

    @JvmField var finished = false

    init {
        points.add(Point(event.getX(actionIndex), event.getY(actionIndex), event.eventTime))
    }

    fun addHistory(event: MotionEvent, index: Int) {
        points.add(Point(event.getX(index), event.getY(index), event.eventTime))
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            finished = true
        }
    }
}
