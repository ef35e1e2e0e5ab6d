package spay.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import spay.payment.PhoneAuthViewModel
import spay.payment.PhoneAuthWebViewFragment

/**
 * The bank-pay SDK's activity, the one its manifest entry names: the checkout's bank-pay method
 * opens it, and it runs the SDK's flow in front of the checkout. The payer first logs in; on a
 * device without the bank's app that is the SDK's phone-number login page, loaded from the SDK's
 * login stand. The flow's end comes back to the checkout as this activity's result: OK with the
 * SDK's return link, or CANCELED when the payer closed it or the request was refused.
 */
class RedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    PhoneAuthWebViewFragment::class.java,
                    bundleOf(PhoneAuthViewModel.AUTH_URL to loginUrl()),
                    TAG_LOGIN,
                )
                .commit()
        }
    }

    companion object {
        /** Runs and tests point the SDK at a login stand on this machine with this property. */
        const val STAND_PROPERTY = "spay.auth.host"
        private const val DEFAULT_STAND = "https://auth.spay.example/"
        const val TAG_LOGIN = "PhoneAuthWebViewFragment"

        fun loginUrl(): String = System.getProperty(STAND_PROPERTY) ?: DEFAULT_STAND

        fun createIntent(context: Context): Intent = Intent(context, RedirectActivity::class.java)
    }
}
