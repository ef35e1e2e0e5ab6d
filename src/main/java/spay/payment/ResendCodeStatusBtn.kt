/*
 * Display state for the resend-code button. By default it has grey text, no plurals, no timer and
 * cannot be clicked.
 */
package spay.payment

import ru.cyleno.vaglauncher.R

public data class ResendCodeStatusBtn(
    public val textRes: Int,
    public val pluralsRes: Int? = null,
    public val textColorRes: Int = R.color.spay_text_color_grey,
    public val timerTick: Long? = null,
    public val isClickable: Boolean = false,
)
