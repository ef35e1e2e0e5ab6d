package app.addpurchase

import app.testing.idleUntil
import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.concurrency.AppDispatchers
import app.resources.StringResources
import app.userdata.ClaimPurchaseUseCase
import app.userdata.RefreshPurchasesUseCase
import billing.model.Store
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R

@RunWith(AndroidJUnit4::class)
class AddPurchaseViewModelTest {
    @get:Rule val account = BackendAccount()
    private val backend get() = account.backend
    private val context get() = account.context
    private lateinit var viewModel: AddPurchaseViewModel
    private val toasts = mutableListOf<String>()

    /** Intents run where they are sent, so the test sees their effect once the main looper idles. */
    private val inline = object : AppDispatchers() {
        override val io: CoroutineDispatcher get() = Dispatchers.Unconfined
    }

    @Before fun start(): Unit = with(account) {
        signUp()
        signIn().getOrThrow()
        viewModel = AddPurchaseViewModel(
            inline, ClaimPurchaseUseCase(client, userData), { StringResources(context) }, { Router() },
            { RefreshPurchasesUseCase(client, userData, purchases) },
        )
        kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { toasts += it.message } }
    }

    @Test fun anOrderTheStoreKnowsBecomesThePurchase() {
        backend.addStoreOrder("rustore", "A1", "premium")
        viewModel.onEvent(OnStoreSelected(Store.RUSTORE))
        viewModel.onEvent(OnOrderIdChanged("  A1 "))
        viewModel.onEvent(SimpleIntent.SUBMIT)

        idleUntil { backend.user("a@b.c")!!.purchases.isNotEmpty() && toasts.isNotEmpty() }
        assertEquals(1, backend.user("a@b.c")!!.purchases.size)
        assertEquals(listOf("Purchase claimed"), toasts)
    }

    @Test fun anUnknownOrderShowsTheErrorAndGrantsNothing() {
        viewModel.onEvent(OnStoreSelected(Store.RUSTORE))
        viewModel.onEvent(OnOrderIdChanged("nope"))
        viewModel.onEvent(SimpleIntent.SUBMIT)

        idleUntil { viewModel.state.value.errorMessage != null }
        assertFalse(viewModel.state.value.isLoading)
        assertTrue(backend.user("a@b.c")!!.purchases.isEmpty())
    }

    @Test fun googlePlayAndABlankOrderAreRefusedWithAMessage() {
        viewModel.onEvent(OnStoreSelected(Store.GOOGLE_PLAY))
        assertNull(viewModel.state.value.store)
        viewModel.onEvent(OnStoreSelected(Store.RUSTORE))
        viewModel.onEvent(OnOrderIdChanged("   "))
        viewModel.onEvent(SimpleIntent.SUBMIT)

        assertEquals(
            listOf(
                context.getString(R.string.feature_profile_ui_store_google_play_is_not_available),
                context.getString(R.string.feature_profile_ui_add_purchase_order_id_empty),
            ),
            toasts,
        )
        assertTrue(backend.requests.none { it.endsWith("/purchases/claim") })
    }
}
