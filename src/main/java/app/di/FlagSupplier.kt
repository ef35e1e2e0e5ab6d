package app.di

import android.content.res.Resources

/**
 * Flags of the main screen, computed once (MainViewModel reads them through lazy). Kind 0 is the
 * device gate: true on a phone-sized screen (smallest width under 600 dp), where the launcher
 * shows only the phone-not-supported screen (with its demo escape) and leaves the CAN service and
 * the CAN subscriptions off.
 */
class FlagSupplier(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        0 -> Resources.getSystem().configuration.smallestScreenWidthDp < PHONE_MAX_SMALLEST_WIDTH_DP
        else -> throw IllegalArgumentException("Unknown flag $kind")
    }

    private companion object {
        const val PHONE_MAX_SMALLEST_WIDTH_DP = 600
    }
}
