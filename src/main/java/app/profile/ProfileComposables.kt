/*
 * Draws profile screens in one of two forms, chosen by an integer kind given at construction. Kind
 * 0 shows the logout confirmation title, and any other kind builds the full profile screen. The
 * full screen is filled from a fixed sample VerificationState. That state holds one item of each
 * list kind: section title, info rows, dividers, loading marker, active and expired purchases,
 * empty marker, add-purchase and logout. The state goes to UiComponents.ProfileContent with a
 * black background.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.compose4.UiComponents
import app.ui.items.ProfileInfoUiItem
import app.ui.items.SectionTitleUiItem
import app.ui.items.DividerUiItem
import app.ui.items.PurchaseUiItem
import app.ui.items.EmptyPurchasesUiItem
import app.ui.items.PurchasesLoadingUiItem
import app.ui.items.AddPurchaseUiItem
import app.ui.items.LogoutUiItem
import ru.cyleno.vaglauncher.R
import java.util.UUID

class ProfileComposables(private val kind: Int) {
    companion object {
        val logoutDialog = ProfileComposables(0)
        val profileScreen = ProfileComposables(1)
    }

    // Content picked by the kind this instance was created with.
    @Composable
    fun Content() {
        // Only 0 selects the dialog; every other kind, including negatives, renders the profile
        // screen.
        when (kind) {
            0 -> logoutDialog()
            else -> profileScreen()
        }
    }
    
    @Composable
    fun logoutDialog() {
        // Uses the theme's titleLarge style so the text matches other dialog titles.
        Text(
            stringResource(R.string.feature_profile_ui_logout_confirmation_dialog_title),
            style = MaterialTheme.typography.titleLarge
        )
    }
    
    @Composable
    fun profileScreen() {
        val modifier = Modifier.background(Color.Black)
        // The state is built again on each recomposition, so the ID and random UUID values change
        // whenever this recomposes.
        val verificationState = VerificationState(
            UUID.randomUUID().toString(), 376,
            listOf(
                SectionTitleUiItem("Profile info"),
                ProfileInfoUiItem("1", "User ID", UUID.randomUUID().toString()),
                ProfileInfoUiItem("2", "Username username and username", "My wonderful user name"),
                ProfileInfoUiItem(
                    "email", "EMAIL",
                    "my-very-long-sample-address@long-sample-domain.example"
                ),
                DividerUiItem("0"),
                PurchasesLoadingUiItem,
                PurchaseUiItem(
                    UUID.randomUUID().toString(),
                    "premium",
                    null,
                    "Active",
                    "active",
                    "15 Jan 2025",
                    "RuStore",
                    null
                ),
                PurchaseUiItem(
                    UUID.randomUUID().toString(),
                    "extra_pack",
                    null,
                    "Expired",
                    "expired",
                    "1 Dec 2024",
                    "Google Play",
                    "1 Jan 2025"
                ),
                EmptyPurchasesUiItem,
                AddPurchaseUiItem,
                DividerUiItem("1"),
                LogoutUiItem
            )
        )
        // remember keeps one no-op callback instance across recompositions, so ProfileContent is
        // not handed a new lambda each time.
        UiComponents.ProfileContent(verificationState, true, remember { {} }, modifier)
    }
}
