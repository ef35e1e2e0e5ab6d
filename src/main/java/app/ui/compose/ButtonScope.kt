package app.ui.compose

import androidx.compose.foundation.layout.RowScope

/**
 * The scope a button's content runs in: Material buttons lay their content out in a row, so the
 * content slots (placeholders, the top bar, the cancel label) receive the button's RowScope.
 */
typealias ButtonScope = RowScope
