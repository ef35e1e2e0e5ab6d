package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R

/**
 * The box's settings: the address field. Its label and placeholder are the ones the decompiled
 * bodies (SettingsComposables kinds 0 and 1) draw.
 */
@Composable
fun EvveRioSettingsScreen(
    state: EvveRioSettingsScreenState,
    onIntent: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(16.dp)) {
        OutlinedTextField(
            value = state.ipAddress,
            onValueChange = { onIntent(OnIpAddressChanged(it)) },
            label = { Text(stringResource(R.string.evverio_settings_ip_label)) },
            placeholder = { Text(stringResource(R.string.evverio_settings_ip_placeholder)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag(IP_FIELD_TAG),
        )
    }
}

internal const val IP_FIELD_TAG = "evverio_ip_address"
