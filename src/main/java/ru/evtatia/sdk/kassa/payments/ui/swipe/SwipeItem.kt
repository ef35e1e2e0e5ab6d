package ru.evtatia.sdk.kassa.payments.ui.swipe

import android.view.View

/** A list row that can be swiped aside to show a menu under its content. */
interface SwipeItem {
    interface Presenter {
        val contentContainer: View
        val swipeMenuContainer: View
        val isSwipeAvailable: Boolean
    }
}
