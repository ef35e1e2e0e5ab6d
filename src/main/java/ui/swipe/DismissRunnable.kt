/*
 * Runs one of two posted actions, chosen by the constructor used. For a SwipeDismissBehavior it
 * reposts itself while the drag helper keeps settling, then may call onDismiss. For the other kind
 * it calls f once with the stored event, and posted blocks any repeat.
 */
package ui.swipe

import android.view.View
import androidx.lifecycle.I_2
import androidx.lifecycle.v_2
import com.google.android.material.behavior.SwipeDismissBehavior

class DismissRunnable : Runnable {
  private val kind: Int
  private val view: Any
  private val target: Any
  /**
   * For the swipe kind this holds the immediate flag; for the other kind it records that delivery
   * has already happened.
   */
  private var posted = false

  constructor(registry: I_2, event: v_2) {
    kind = 1
    view = registry
    target = event
  }

  constructor(behavior: SwipeDismissBehavior<*>, viewArg: View, immediate: Boolean) {
    kind = 0
    target = behavior
    view = viewArg
    posted = immediate
  }

  override fun run() {
    val targetRef = target
    val viewRef = view
    when (kind) {
      0 -> {
        targetRef as SwipeDismissBehavior<*>
        val dragHelper = targetRef.a
        viewRef as View
        if (dragHelper != null && dragHelper.continueSettling()) {
          // keep settling on the next animation frame
          viewRef.postOnAnimation(this)
        } else if (posted) {
          targetRef.b?.onDismiss(viewRef)
        }
      }
      else -> {
        viewRef as I_2
        // the event is delivered only once
        if (!posted) {
          viewRef.f(targetRef as v_2)
          posted = true
        }
      }
    }
  }
}
