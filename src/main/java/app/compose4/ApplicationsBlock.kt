package app.compose4

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.launcher2.AppInfo
import app.launcher2.InstalledAppsRepository
import app.model2.Applications
import ru.cyleno.vaglauncher.R

/** The installed apps as the repository last loaded them, following its refreshes. */
@Composable
private fun installedApps(source: InstalledAppsRepository): List<AppInfo> {
    val apps by produceState<Any?>(source.apps.toList(), source, ResultCollectLambda(true, source))
    @Suppress("UNCHECKED_CAST")
    return apps as List<AppInfo>
}

/**
 * The applications block on its panel: the chosen apps in their order, each icon and label
 * starting the app. An app uninstalled since is left out.
 */
@Composable
fun ApplicationsBlockContent(
    block: Applications?,
    source: InstalledAppsRepository,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val byPackage = installedApps(source).associateBy { it.packageName }
    Column(modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        block?.packageNames.orEmpty().mapNotNull { byPackage[it] }.forEach { app ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    context.packageManager.getLaunchIntentForPackage(app.packageName)?.let { context.startActivity(it) }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                source.getIcon(app.packageName)?.let { icon ->
                    AndroidView({ ImageView(it) }, Modifier.size(40.dp), DrawableSetter(icon, 0))
                }
                Text(app.label, Modifier.padding(start = 8.dp))
            }
        }
    }
}

/**
 * The applications block's setup: the installed apps, those in [selected] ticked; Done gives the
 * ticked ones in the order they were ticked.
 */
@Composable
fun processPickerIntent(
    source: InstalledAppsRepository,
    selected: List<String>,
    onResult: (Applications) -> Unit,
    onCancel: () -> Unit,
) {
    var chosen by remember(selected) { mutableStateOf(selected) }
    val apps = installedApps(source)
    Column {
        Text(stringResource(R.string.custom_page_block_apps_title))
        LazyColumn(Modifier.heightIn(max = 320.dp)) {
            items(apps, key = { it.packageName }) { app ->
                val checked = app.packageName in chosen
                Row(
                    Modifier.fillMaxWidth().clickable {
                        chosen = if (checked) chosen - app.packageName else chosen + app.packageName
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked, onCheckedChange = null)
                    Text(app.label)
                }
            }
        }
        Row {
            TextButton(onClick = onCancel, content = CancelButtonContent)
            TextButton(onClick = { onResult(Applications(chosen)) }) {
                Text(stringResource(R.string.custom_page_block_apps_done))
            }
        }
    }
}
