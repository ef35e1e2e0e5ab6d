/*
 * Runnable that runs one of two jobs chosen by kind, casting its untyped constructor arguments to
 * match that kind. With kind 0 it runs a guarded store step, checks the connectivity service, and
 * either handles the request at once or hands a retry to the same guard. A caught P5.a_2
 * reschedules the request with the attempt count raised by one, and the callback runs however the
 * try block ends. Any other kind swaps an indicator view's app icon for a value text and a tinted
 * icon, reusing attempt as the image resource.
 */
package connectivity

import N5.g_2
import N5.i
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.widget.ImageView
import ru.cyleno.vaglauncher.view.CanDataIndicatorView

class ConnectivityCheckTask(
    private val attempt: Int,
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
    private val extra: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Runs the guarded step, then goes on at once when a network is connected, else defers it
            0 -> {
                val attemptNumber = attempt
                // The casts happen before the try block, so a wrong argument type throws without
                // running the callback.
                val request = data as H5.j_2
                val callback = extra as Runnable
                val runner = target as i
                val guard = runner.f
                try {
                    val store = runner.c
                    val storeAction = E7.i(store, 9)
                    (guard as O5.h_2).g(storeAction)
                    // activeNetworkInfo is null when no network is active, so both checks are
                    // needed before handling the request now.
                    val activeNetworkInfo = (runner.a.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        // Returning here still runs the finally block, so the callback fires on
                        // this path too.
                        runner.a(request, attemptNumber)
                        return
                    }
                    // No connection: a g_2 retry carrying the same attempt number is passed to the
                    // guard instead.
                    val retry = g_2(runner, request, attemptNumber)
                    (guard as O5.h_2).g(retry)
                } catch (exception: P5.a_2) {
                    val scheduler = runner.d
                    // Example: a failure on attempt 2 reschedules with attempt 3.
                    val nextAttempt = attemptNumber + 1
                    scheduler.a(request, nextAttempt, false)
                } finally {
                    callback.run()
                }
            }
            // Shows the indicator value and icon in place of the app icon
            else -> {
                val indicatorView = target as CanDataIndicatorView
                val appIcon = indicatorView.binding.ivAppIcon
                // 8 is View.GONE and 0 below is View.VISIBLE, so the value text and indicator icon
                // replace the app icon.
                appIcon.setVisibility(8)
                val binding = indicatorView.binding
                val valueText = binding.txtIndicatorValue
                valueText.setVisibility(0)
                val indicatorIcon = binding.ivIndicatorIcon as ImageView
                indicatorIcon.setVisibility(0)
                binding.txtIndicatorValue.setText(data as String?)
                // In this branch attempt holds a drawable resource id, not a count.
                val iconRes = attempt
                indicatorIcon.setImageResource(iconRes)
                // A null tint clears any tint on the icon.
                val tint = extra as ColorStateList?
                indicatorIcon.setImageTintList(tint)
            }
        }
    }
}
