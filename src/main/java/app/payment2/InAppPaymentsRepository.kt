package app.payment2

import android.content.Intent
import dagger.Lazy
import app.coroutine3.UserDataAdapter
import app.concurrency.AppDispatchers
import app.userdata.CreatePaymentUseCase
import app.userdata.GetProductsUseCase
import app.userdata.RefreshPurchasesUseCase
import ru.cyleno.vaglauncher.core.logger.Logger
import app.auth.AuthScreenNavigator
import java.util.Optional
import javax.inject.Inject

/**
 * Each use case sits behind a Lazy wrapper and is fetched with get() at the point of use.
 */
internal class InAppPaymentsRepository @Inject constructor(
    val getPurchasesUseCase: Lazy<RefreshPurchasesUseCase>,
    val getProductsUseCase: Lazy<GetProductsUseCase>,
    val sendPaymentTokenUseCase: Lazy<CreatePaymentUseCase>,
    val userDataProvider: UserDataAdapter,
    val dispatchers: AppDispatchers,
    @Suppress("UNUSED_PARAMETER") authNavigator: Optional<AuthScreenNavigator>
) {

    /**
     * The activity's start and new intents pass here. The checkout and the bank's page answer
     * through activity results, not intents, so an intent carries nothing for these payments; it
     * is logged so that one arriving from a payment link can be traced.
     */
    fun proceedIntent(intent: Intent?) {
        logInfo("proceedIntent: ${intent?.data}")
    }

    /**
     * Both helpers log under one tag, so all output from these continuations can be filtered
     * together.
     */
    internal fun logInfo(message: String) {
        Logger.i("InAppPaymentsServer", message)
    }

    internal fun logError(message: String, throwable: Throwable) {
        Logger.e("InAppPaymentsServer", message, throwable)
    }
}
