package settings.contacts

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.contacts.ContactItem
import com.bumptech.glide.Glide
import ru.cyleno.vaglauncher.R

/**
 * The contacts screen: a back button and the title, then one row per contact, or a progress
 * indicator while the first load runs (written from the shrunk composables in
 * com/bumptech/glide/d_2.kt).
 */
@Composable
fun ContactsScreen(
    state: ContactsScreenState,
    onItemClick: (ContactItem) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
    padding: PaddingValues,
) {
    Column(modifier.fillMaxSize().padding(padding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.settings_back)) }
            Text(stringResource(R.string.settings_contacts_title), style = MaterialTheme.typography.titleLarge)
        }
        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(state.items) { item -> ContactInfoRow(item, onClick = { onItemClick(item) }) }
            }
        }
    }
}

/**
 * One contact: its avatar (from its URL, with the info icon as placeholder and on error; the
 * contact's own logo when it has no URL), title and description; the whole row is clickable.
 */
@Composable
fun ContactInfoRow(item: ContactItem, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp).testTag("contact"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val url = item.iconUrl
        if (url != null) {
            AndroidView(
                factory = { context -> ImageView(context) },
                modifier = Modifier.size(48.dp),
                update = { view ->
                    Glide.with(view).load(url).placeholder(R.drawable.contacts_ic_info).error(R.drawable.contacts_ic_info).into(view)
                },
            )
        } else {
            Image(painterResource(item.logoResId), contentDescription = null, modifier = Modifier.size(48.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(item.title, style = MaterialTheme.typography.titleMedium)
            Text(item.description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
