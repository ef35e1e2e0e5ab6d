package ru.evtatia.sdk.kassa.payments.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * The checkout's content-change animation step that spay/payment/AnimationUpdateListener's mode 1 hands each
 * frame to. What the step sets on the view per frame stands in no first-commit file, so the call ends at once
 * rather than inventing it.
 */
object AnimateContentChangeKt {
    @JvmStatic
    fun a(view: View, animator: ValueAnimator) {
    }
}

/**
 * The checkout's bottom-sheet transition step that spay/payment/AnimationUpdateListener's other modes hand each
 * frame to. Its per-frame body stands in no first-commit file, so the call ends at once.
 */
object BottomSheetFragmentTransition {
    @JvmStatic
    fun a(view: View, animator: ValueAnimator) {
    }
}
