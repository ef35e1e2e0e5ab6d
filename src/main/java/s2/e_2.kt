package s2

import android.view.View
import androidx.core.view.isVisible

/**
 * A merged view callback, declared in no file, written from its one use: kind 3 is the start action
 * of the refuel toast's slide-in (RefuelEventCollector.java:59, IndicatorsFragment.slideHorizontally).
 * The toast is gone in fragment_indicators.xml and ViewClickListener 0 hides it again after the slide
 * out, so the slide-in shows it.
 */
class e_2(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        check(kind == 3) { "kind $kind is used by no file" }
        view.isVisible = true
    }
}
