/*
 * Draws the inside of a button row in one of several preset styles, chosen by an integer kind
 * given at construction. Each companion instance stores one kind, and Content() routes that kind
 * to the member of the same name. The text variants show the platform's built-in OK or Cancel
 * label. The icon variants draw an icon followed by a fixed gap. The slot variants only take up
 * the row's leftover width.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons.ButtonIcons

class ButtonComposables(private val kind: Int) {
    companion object {
        val okButton = ButtonComposables(0)
        val cancelButton = ButtonComposables(1)
        val logoutButton = ButtonComposables(2)
        val contentSlot = ButtonComposables(3)
        val lockButton = ButtonComposables(4)
        val paddedContentSlot = ButtonComposables(5)
        val loadingButton = ButtonComposables(6)
        val defaultContentSlot = ButtonComposables(7)
    }

    // Button content picked by the kind this instance was created with.
    @Composable
    fun RowScope.Content() {
        // Kinds 0 to 6 each have their own branch; any other value, including 7 and negatives,
        // falls to defaultContentSlot().
        when (kind) {
            0 -> okButton()
            1 -> cancelButton()
            2 -> logoutButton()
            3 -> contentSlot()
            4 -> lockButton()
            5 -> paddedContentSlot()
            6 -> loadingButton()
            else -> defaultContentSlot()
        }
    }
    
    @Composable
    fun RowScope.okButton() {
        Text(stringResource(android.R.string.ok))
    }
    
    @Composable
    fun RowScope.cancelButton() {
        Text(stringResource(android.R.string.cancel))
    }
    
    @Composable
    fun RowScope.logoutButton() {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it; AutoMirrored flips it in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.Logout, null)
        // Leaves a 16dp gap between the icon and whatever the row draws after it.
        Spacer(Modifier.width(16.dp))
    }
    
    @Composable
    fun RowScope.lockButton() {
        Icon(Icons.Filled.Lock, null)
        Spacer(Modifier.width(16.dp))
    }
    
    @Composable
    fun RowScope.contentSlot() {
        // A weight of 1f makes this spacer fill all the row's remaining width, pushing later
        // children to the far end.
        Spacer(Modifier.weight(1f))
    }
    
    @Composable
    fun RowScope.paddedContentSlot() {
        Spacer(Modifier.weight(1f))
    }
    
    @Composable
    fun RowScope.loadingButton() {
        Icon(ButtonIcons.buttonIcon(), null)
        Spacer(Modifier.width(16.dp))
    }
    
    @Composable
    fun RowScope.defaultContentSlot() {
        // Reuses contentSlot(), so unknown kinds lay out exactly like kind 3.
        contentSlot()
    }
}
