package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The row of a multi-choice list (app/picker/PickerItemContent): a check box, the item's icon and label. */
object BitUtils {

    /** A disabled row neither reacts to a tap nor lets its box be ticked. */
    @Composable
    fun SelectableItem(label: String, iconRes: Int?, isSelected: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = isEnabled, onClick = onClick).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = isSelected, onCheckedChange = { onClick() }, enabled = isEnabled)
            if (iconRes != null) Icon(painterResource(iconRes), contentDescription = null)
            Text(text = label, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
