package spay.payment

import android.view.View

/**
 * The "no internet" screen's two taps (NoInternetFragment.kt:66, :68): kind 0 try again, kind 1 back
 * to the payment methods. Declared in no first-commit file, and the screen's view model
 * (SPayViewModel3) declares no retry or back member, so both leave this screen for the one it was
 * shown over, where the methods are and the request is made again.
 */
internal class NoInternetClickListener(private val fragment: NoInternetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.parentFragmentManager.popBackStack()
    }
}
