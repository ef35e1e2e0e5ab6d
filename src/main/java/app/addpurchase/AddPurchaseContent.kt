package app.addpurchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import billing.model.Store
import ru.cyleno.vaglauncher.R

/**
 * The store the order was made in, its order number, and the button that claims it. The chips, the order
 * id's hint and the two buttons run the first commit's lambdas: [StoreSelector] (OnStoreSelected),
 * [OrderIdHintContent] (the hint) and [ActionDispatcher] (kind 1 SUBMIT, kind 0 DISMISS).
 */
@Composable
internal fun AddPurchaseContent(
    state: AddPurchaseScreenState,
    viewModel: AddPurchaseViewModel,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.feature_profile_ui_add_purchase), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.feature_profile_ui_add_purchase_description))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Store.entries.forEach { store ->
                FilterChip(
                    selected = state.store == store,
                    onClick = { StoreSelector(viewModel, store, 0).invoke() },
                    label = { Text(store.id) },
                )
            }
        }
        OutlinedTextField(
            value = state.orderId,
            onValueChange = { viewModel.onEvent(OnOrderIdChanged(it)) },
            label = { OrderIdHintContent.instance.invoke(currentComposer, 0) },
            enabled = !state.isLoading,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { ActionDispatcher(viewModel, 1).invoke() }, enabled = state.store != null, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.feature_profile_ui_add_purchase))
            }
        }
        TextButton(onClick = { ActionDispatcher(viewModel, 0).invoke() }) { Text(stringResource(android.R.string.cancel)) }
    }
}
