package app.payment2

import org.junit.Rule
import app.testing.BackendAccount
import android.app.Activity
import ru.cyleno.vaglauncher.MainActivity
import android.content.Intent
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityOptionsCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout2.PaymentState
import app.concurrency.AppDispatchers
import app.payment.ApiResult
import app.payment.AvailableResult
import app.payment.DialogPayload
import app.payment.ErrorInfo
import app.payment.HideDialog
import app.payment.MessageFailure
import app.payment.PaymentParams
import app.payment.Payload
import app.payment.StateValue
import app.payment.TextPayload
import app.payment.TokenOutcome
import app.payment.TokenPayload
import app.payment.TokenRedirect
import app.payment.WallpaperOption
import app.payment.WrappedValue
import app.resources.StringResources
import app.userdata.GetPaymentStatusUseCase
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import payment.PaymentMapper
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters

/**
 * The purchase flow from PaymentsHost.runPurchase through the checkout's and the confirmation
 * page's results (delivered by an ActivityResultRegistry as the main activity's launchers would)
 * to the effects the activity shows, against the backend stand-in, which leaves every payment
 * unpaid unless the test settles it.
 */
@RunWith(AndroidJUnit4::class)
class PaymentsHostTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val context get() = account.context
    private lateinit var payments: InAppPaymentsRepository
    private lateinit var host: PaymentsHost
    private lateinit var registry: ActivityResultRegistry
    private lateinit var effectsJob: Job
    private val effects = CopyOnWriteArrayList<Payload>()
    private val launched = CopyOnWriteArrayList<Pair<Int, Intent>>()

    @Before fun start() {
        backend.addProduct("premium", "Premium", features = buildJsonObject { put("customization_custom_pages", JsonPrimitive(true)) })
        val store = account.userData
        // The host's own scope runs on "main"; unconfined, results are handled on the thread that delivers them.
        val dispatchers = object : AppDispatchers() {
            override val main: CoroutineDispatcher get() = Dispatchers.Unconfined
        }
        payments = account.payments(dispatchers)
        val session = PaymentSession(
            Provider { payments },
            Provider { GetPaymentStatusUseCase(Provider { account.client }, Provider { PaymentMapper }, Provider { store }) },
            Provider { dispatchers },
        )
        val state = PaymentState()
        val uiEffects = UiEffectController { StringResources(context) }
        effectsJob = CoroutineScope(Dispatchers.Unconfined).launch { uiEffects.flow.collect { effects += it } }
        host = PaymentsHost({ PaymentsDependencies({ payments }, { store }, { dispatchers }) }, { session }, { uiEffects }, { state }, { dispatchers })

        registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                launched += requestCode to (input as Intent)
            }
        }
        // Created but not started: the host only needs it as the context its intents are made from.
        host.activity = Robolectric.buildActivity(MainActivity::class.java).get()
        host.primaryMethod = registry.register("checkout", StartActivityForResult()) { host.onPrimaryResult(it) }
        host.secondaryMethod = registry.register("confirmation", StartActivityForResult()) { host.onSecondaryResult(it) }
        account.signUp()
    }

    @After fun stop() {
        effectsJob.cancel()
    }

    private fun signIn() = account.signIn().getOrThrow()

    private fun premium() = PaymentParams(BigDecimal("199.00"), "Premium", "Custom pages", "premium", setOf("BANK_CARD", "NO_SUCH_METHOD"))

    private fun buy() = runBlocking { host.runPurchase(premium()) }

    /** The checkout hands back a token for the card the user entered. */
    private fun checkoutReturnsToken() {
        val data = Intent().putExtra("ru.evtatia.sdk.kassa.payments.extra.TOKENIZATION_RESULT", TokenizationResult("tok_1", PaymentMethodType.BANK_CARD))
        registry.dispatchResult(launched.first().first, Activity.RESULT_OK, data)
    }

    /** Signed in and bought; the checkout's token has sent the user on to the bank's confirmation page. */
    private fun atTheConfirmationPage() {
        signIn()
        backend.confirmationUrl = "http://127.0.0.1:9/confirm"
        buy()
        checkoutReturnsToken()
        awaitLaunches(2)
    }

    private fun awaitEffect(): Payload {
        val until = System.currentTimeMillis() + 30_000
        while (effects.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        return effects.single()
    }

    private fun awaitLaunches(count: Int) {
        val until = System.currentTimeMillis() + 30_000
        while (launched.size < count && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(count, launched.size)
    }

    @Test fun aConfirmedAndPaidPaymentShowsTheSuccessDialogAndUnlocksTheFeature() {
        atTheConfirmationPage()
        val confirmation = launched[1].second
        assertEquals("http://127.0.0.1:9/confirm", confirmation.getStringExtra("ru.evtatia.sdk.kassa.payments.extra.URL"))
        assertEquals("BANK_CARD", confirmation.getStringExtra("ru.evtatia.sdk.kassa.payments.extra.PAYMENT_METHOD_TYPE"))
        assertTrue(effects.isEmpty())

        backend.settlePayments("succeeded")
        registry.dispatchResult(launched[1].first, Activity.RESULT_OK, null)

        val dialog = awaitEffect() as DialogPayload
        assertEquals(context.getString(R.string.core_payments_success_dialog_title), dialog.title)
        assertSame(AvailableResult, runBlocking { payments.checkCustomizationAvailable(WallpaperOption.Pagination) })
    }

    @Test fun aPaymentTheBankCanceledShowsItsReason() {
        atTheConfirmationPage()

        backend.settlePayments("canceled", cancellationMessage = "The card has expired")
        registry.dispatchResult(launched[1].first, Activity.RESULT_OK, null)

        val dialog = awaitEffect() as ErrorInfo
        assertEquals(context.getString(R.string.core_payments_cancelled_dialog_title), dialog.code)
        assertEquals("The card has expired", dialog.message)
        assertTrue(runBlocking { payments.checkCustomizationAvailable(WallpaperOption.Pagination) } is MessageFailure)
    }

    @Test fun leavingTheConfirmationPageCancelsWithAToastAndANewPurchaseMayStart() {
        atTheConfirmationPage()

        registry.dispatchResult(launched[1].first, Activity.RESULT_CANCELED, null)

        assertEquals(context.getString(R.string.core_payments_cancelled_toast), (awaitEffect() as TextPayload).text)
        assertTrue(buy() is WrappedValue)
    }

    @Test fun aConfirmationErrorWithoutDescriptionShowsItsCode() {
        atTheConfirmationPage()

        registry.dispatchResult(launched[1].first, Checkout.RESULT_ERROR, Intent().putExtra(Checkout.EXTRA_ERROR_CODE, 42))

        val dialog = awaitEffect() as ErrorInfo
        assertEquals(context.getString(R.string.core_payments_warning), dialog.code)
        assertEquals(context.getString(R.string.core_payments_error_unknown_mask, "42"), dialog.message)
    }

    @Test fun closingTheCheckoutWithoutATokenShowsNothingAndFreesTheSession() {
        signIn()
        buy()
        @Suppress("DEPRECATION")
        val parameters = launched.single().second.getSerializableExtra("ru.evtatia.sdk.kassa.payments.extra.PAYMENT_PARAMETERS") as PaymentParameters
        // Unknown method names are skipped; the shop's product and price go to the checkout as given.
        assertEquals(setOf(PaymentMethodType.BANK_CARD), parameters.paymentMethodTypes)
        assertEquals(BigDecimal("199.00"), parameters.amount.value)
        assertEquals("RUB", parameters.amount.currency.currencyCode)

        registry.dispatchResult(launched.single().first, Activity.RESULT_CANCELED, null)

        assertTrue(effects.isEmpty())
        assertTrue(buy() is WrappedValue)
        assertEquals(2, launched.size)
    }

    @Test fun aSecondPurchaseWhileOneIsOpenIsRefused() {
        signIn()
        buy()

        assertTrue(buy() is StateValue)
        assertEquals(1, launched.size)
    }

    @Test fun withoutASignedInUserThePaymentOnlyHidesTheDialog() {
        buy()
        checkoutReturnsToken()

        assertSame(HideDialog, awaitEffect())
        assertTrue(backend.requests.none { it.endsWith("/purchases/evtatia/create-payment") })
    }

    @Test fun aLockedFeatureReportsItsKeyAndNoUserOnlyHidesTheDialog() {
        assertSame(ApiResult, runBlocking { host.reportOutcome(WallpaperOption.Pagination) })
        assertSame(HideDialog, effects.single())
        effects.clear()

        signIn()
        val outcome = runBlocking { host.reportOutcome(WallpaperOption.Pagination) } as TokenRedirect
        assertEquals("customization_custom_pages", outcome.token)
        assertEquals("customization_custom_pages", (effects.single() as TokenPayload).token)
    }

    @Test fun aCheckTheServerFailsStaysLockedAndShowsWhy() {
        signIn()
        backend.failAllWith = "INTERNAL_ERROR"

        val outcome = runBlocking { host.reportOutcome(WallpaperOption.Wallpaper) } as TokenOutcome
        assertEquals(outcome.token, (effects.single() as TextPayload).text)
    }
}
