/*
 * Builds a state transform that sets the fuel text to "label (suffix)" and the car's horizontal
 * bias to alpha.
 */
package app.veltebex

import android.text.SpannableStringBuilder
import android.text.SpannedString

internal class LabelUpdate(
  private val alpha: Float,
  private val label: CharSequence,
  private val suffix: CharSequence,
) : (Any) -> Any {
  override fun invoke(current: Any): Any {
    // Any input other than a DrivingScreenState fails here with ClassCastException.
    val s = current as DrivingScreenState
    return s.copy(
      fuel = SpannedString(SpannableStringBuilder().apply { append(label); append(" ("); append(suffix); append(")") }),
      carHorizontalBias = alpha,
    )
  }
}
