package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.canbus.diagnostics.DataSource
import ru.cyleno.vaglauncher.R

/**
 * The box's settings: the address field, the connection and catalogue cards (SettingsScreenContent)
 * that ask the box on demand, then per source the box's config and screen with the user's draft,
 * stepped by the minus and plus signs and sent to the box by apply. Its label, placeholder and
 * signs are the ones the decompiled bodies (SettingsComposables kinds 0-3) draw.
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
        with(SettingsScreenContent(R.string.evverio_settings_check_title, R.string.evverio_settings_check_button) { onIntent(OnCheckConnection) }) {
            Content()
        }
        CheckStatus(state.checkState)
        with(SettingsScreenContent(R.string.evverio_settings_catalog_title, R.string.evverio_settings_catalog_button) { onIntent(OnRefreshCatalog) }) {
            Content()
        }
        CatalogStatus(state.metricsCatalogState)
        DataSource.entries.forEach { source ->
            SourceScreens(source, state.sources[source] ?: EvveRioSourceScreensUi(), onIntent)
        }
    }
}

@Composable
private fun CheckStatus(check: EvveRioSettingsCheckState) {
    val text = when (check) {
        EvveRioSettingsCheckState.Checking -> stringResource(R.string.evverio_settings_check_running)
        is Success -> stringResource(
            R.string.evverio_settings_check_ok,
            check.summary.packetKind.name,
            // The first-commit ConnectionSummary keeps its sources as an Object (a List of DataSource).
            (check.summary.activeSources as List<*>).joinToString { (it as DataSource).name },
        )
        is ErrorState -> stringResource(R.string.evverio_settings_check_failed, check.message)
        else -> return
    }
    Text(text, modifier = Modifier.padding(horizontal = 16.dp).testTag(CHECK_STATUS_TAG))
}

@Composable
private fun CatalogStatus(catalog: EvveRioMetricsCatalogState) {
    val text = when (catalog) {
        EvveRioMetricsCatalogState.Loading -> stringResource(R.string.evverio_settings_catalog_loading)
        is MetricsSuccess -> stringResource(R.string.evverio_settings_catalog_loaded, catalog.metricsCount, catalog.unitsCount)
        is Error -> stringResource(R.string.evverio_settings_catalog_failed, catalog.message)
        else -> return
    }
    Text(text, modifier = Modifier.padding(horizontal = 16.dp).testTag(CATALOG_STATUS_TAG))
}

@Composable
private fun SourceScreens(source: DataSource, ui: EvveRioSourceScreensUi, onIntent: (Action) -> Unit) {
    // A switch under way is not sent again until the box answers or the wait ends.
    val idle = ui.switchState != EvveRioSwitchState.Switching
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(
            stringResource(
                when (source) {
                    DataSource.ECU -> R.string.evverio_settings_source_ecu
                    DataSource.APP -> R.string.evverio_settings_source_app
                }
            )
        )
        Stepper(
            tag = "${source.name}_config",
            title = stringResource(R.string.evverio_settings_config),
            value = ui.draftConfigIndex,
            enabled = idle,
            onStep = { onIntent(OnConfigStep(source, it)) },
            onApply = { onIntent(OnApplyConfig(source)) },
        )
        Stepper(
            tag = "${source.name}_screen",
            title = stringResource(R.string.evverio_settings_screen),
            value = ui.draftScreenIndex,
            enabled = idle,
            onStep = { onIntent(OnScreenStep(source, it)) },
            onApply = { onIntent(OnApplyScreen(source)) },
        )
    }
}

@Composable
private fun Stepper(
    tag: String,
    title: String,
    value: Int,
    enabled: Boolean,
    onStep: (Int) -> Unit,
    onApply: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.width(96.dp))
        TextButton(onClick = { onStep(-1) }, modifier = Modifier.testTag("${tag}_minus")) { Text("\u2212") }
        Text("$value", modifier = Modifier.testTag("${tag}_value"))
        TextButton(onClick = { onStep(1) }, modifier = Modifier.testTag("${tag}_plus")) { Text("+") }
        Button(onClick = onApply, enabled = enabled, modifier = Modifier.testTag("${tag}_apply")) {
            Text(stringResource(R.string.evverio_settings_apply))
        }
    }
}

internal const val IP_FIELD_TAG = "evverio_ip_address"
internal const val CHECK_STATUS_TAG = "evverio_check_status"
internal const val CATALOG_STATUS_TAG = "evverio_catalog_status"
