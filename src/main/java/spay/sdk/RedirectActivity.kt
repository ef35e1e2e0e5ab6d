package spay.sdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import spay.payment.PaymentFragment
import spay.payment.PaymentViewModel
import spay.payment.PhoneAuthViewModel
import spay.payment.PhoneAuthWebViewFragment

/**
 * The bank-pay SDK's activity, the one its manifest entry names: the checkout's bank-pay method
 * opens it, and it runs the SDK's flow in front of the checkout. The payer first logs in; on a
 * device without the bank's app that is the SDK's phone-number login page, loaded from the SDK's
 * login stand. The login ends on the SDK's return link: with the bank's code it opens the order
 * screen (the payer's cards for this order), without one the login was refused. The flow's end
 * comes back to the checkout as this activity's result: OK once the order is paid, CANCELED when
 * the payer closed it or the login was refused.
 */
class RedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        if (savedInstanceState == null) {
            launchPayment()
        }
    }

    /**
     * Starts the payment from its first step, the payer's login: on opening, and from the screens
     * that send the payer back to it (SdkVersionDeprecatedErrorFragment.kt:63,
     * RedirectActivityHandler.kt:47). Whatever screen is shown is replaced.
     */
    fun launchPayment() {
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                PhoneAuthWebViewFragment::class.java,
                bundleOf(PhoneAuthViewModel.AUTH_URL to loginUrl()),
                TAG_LOGIN,
            )
            .commit()
    }

    /**
     * The login's return link (`spaysdk://payment?code=…`). The order screen replaces the login,
     * so going back from it leaves the flow rather than logging in again.
     */
    fun processRedirect(link: Uri) {
        val code = link.getQueryParameter(CODE)
        if (code.isNullOrEmpty() || link.getQueryParameter(ERROR) != null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                PaymentFragment::class.java,
                bundleOf(
                    PaymentViewModel.AUTH_CODE to code,
                    PaymentViewModel.MERCHANT_LOGIN to intent.getStringExtra(EXTRA_MERCHANT_LOGIN),
                    PaymentViewModel.ORDER_ID to intent.getStringExtra(EXTRA_ORDER_ID),
                    PaymentViewModel.AUTHORIZATION to intent.getStringExtra(EXTRA_AUTHORIZATION),
                ),
                TAG_ORDER,
            )
            .commit()
    }

    companion object {
        /** Runs and tests point the SDK at a login stand on this machine with this property. */
        const val STAND_PROPERTY = "spay.auth.host"
        private const val DEFAULT_STAND = "https://auth.spay.example/"
        const val TAG_LOGIN = "PhoneAuthWebViewFragment"
        const val TAG_ORDER = "PaymentFragment"
        private const val CODE = "code"
        private const val ERROR = "error"

        /** The merchant's data for the bank's gateway; a checkout that has none opens the flow without. */
        const val EXTRA_MERCHANT_LOGIN = "spay.merchant_login"
        const val EXTRA_ORDER_ID = "spay.order_id"
        const val EXTRA_AUTHORIZATION = "spay.authorization"

        fun loginUrl(): String = System.getProperty(STAND_PROPERTY) ?: DEFAULT_STAND

        fun createIntent(context: Context): Intent = Intent(context, RedirectActivity::class.java)
    }
}
