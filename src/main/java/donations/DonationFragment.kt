package donations

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.AnalyticsTracker
import app.auth.AuthScreenNavigator
import app.carbrand.BrandFragment
import app.coroutine3.UserDataAdapter
import app.payment2.InAppPaymentsRepository
import app.payment2.PaymentsDependencies
import app.payment2.PaymentsHost
import app.resources.StringResources
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import product.ProductUiItem

/**
 * The donations screen the settings open by class name for a signed-in user (and the CAN settings
 * for a paid option): the backend's products, a tap on one opens its checkout. No fragment of it
 * survives, so it is written from its view model and the other account screens.
 */
@AndroidEntryPoint(BrandFragment::class)
internal class DonationFragment : Hilt_DonationFragment() {

    @Inject lateinit var inAppPayments: InAppPaymentsRepository
    @Inject lateinit var router: Router
    @Inject lateinit var strings: StringResources
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var userData: Provider<UserDataAdapter>
    @Inject lateinit var paymentsHost: Provider<PaymentsHost>
    @Inject lateinit var dependencies: Provider<PaymentsDependencies>

    val viewModel: DonationsListViewModel by viewModels {
        viewModelFactory {
            initializer {
                DonationsListViewModel(
                    inAppPayments, router, strings, analytics,
                    dagger.Lazy { AuthScreenNavigator(router) }, dagger.Lazy { userData.get() },
                    dagger.Lazy { paymentsHost.get() }, dagger.Lazy { dependencies.get() },
                    null,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made here, so the products start loading as the screen opens.
        viewModel
    }

    @Composable
    override fun Content(showContent: Boolean, paddingValues: PaddingValues) {
        DonationsList(viewModel.state.collectAsState().value, viewModel::onProductClick, Modifier.padding(paddingValues))
    }
}

@Composable
internal fun DonationsList(state: DonationsListScreenState, onClick: (ProductUiItem) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize().padding(24.dp)) {
        when {
            // Text only: the loading title says what is going on.
            state.isLoading -> Text(state.loadingText)
            state.isError -> Text(state.errorText, color = MaterialTheme.colorScheme.error)
            else -> LazyColumn {
                items(state.uiItems, key = { it.productId }) { item ->
                    Column(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(vertical = 12.dp)) {
                        Text(item.name, style = MaterialTheme.typography.titleMedium)
                        if (item.description.isNotEmpty()) Text(item.description)
                        (item.finalPrice ?: item.price)?.let { Text(it) }
                    }
                }
            }
        }
    }
}
