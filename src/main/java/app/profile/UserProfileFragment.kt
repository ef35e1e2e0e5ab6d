/*
 * Shows the signed-in user's profile screen and turns its clicks into store events. onCreate
 * builds an MVIKotlin store from the injected dependencies, and its navigation callbacks drive the
 * router. Content renders the store's state and collects its labels. A label may set the shared
 * dialog flag, and confirming the dialog sends Logout with the checkbox value. The store must
 * exist before Content runs and is disposed in onDestroy.
 */
package app.profile

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth.AuthScreenNavigator
import app.carbrand.BrandFragment
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vaglauncher.R

/**
 * The signed-in user's profile: purchases, adding one by order id, the password, deleting the
 * account, and signing out (optionally releasing this device from the account).
 */
@AndroidEntryPoint(BrandFragment::class)
internal class UserProfileFragment : Hilt_UserProfileFragment() {

    /**
     * Hilt fills this before onCreate, and the store's navigation callbacks use it.
     */
    @Inject
    lateinit var router: Router

    /**
     * Holds every dependency handed to UserProfileStore. onCreate reads it once per store build.
     */
    @Inject
    lateinit var userProfileStoreFactory: ProfileDependencies

    /**
     * Set in onCreate and read by Content and onDestroy, so neither may run before onCreate.
     */
    internal lateinit var store: Store<ProfileEvent, ProfileScreenState, Any>

    @Composable
    override fun Content(isLargeScreen: Boolean, padding: PaddingValues) {
        // Recomposes with every state the store emits.
        val state = store.stateFlow.collectAsState()
        // The MutableState object itself is kept so collectStoreEvents can set it from the label
        // coroutine.
        val logoutDialog = remember { mutableStateOf(false) }
        // Delegates to the same state, so a label that sets it and a dialog callback that clears
        // it act on one flag.
        var showLogoutDialog by logoutDialog
        // Events from ProfileContent go straight to the store, and so does the logout button,
        // which only asks for confirmation.
        ProfileContent(
            state = state.value,
            onIntent = store::accept,
            onLogoutClicked = { store.accept(ProfileEvent.LogoutClicked) },
            modifier = Modifier.padding(padding)
        )
        // The store's labels: its toasts, and its request for the sign-out confirmation.
        LaunchedEffect(store) { collectStoreEvents(this@UserProfileFragment, logoutDialog) }
        if (showLogoutDialog) {
            // Composed only while the flag is set, so toggling it in onDismiss always closes the
            // dialog.
            showSheet(
                onDismiss = {
                    showLogoutDialog = !showLogoutDialog
                },
                content = { checked ->
                    showLogoutDialog = false
                    store.accept(ProfileEvent.Logout(checked))
                }
            )
        }
    }

    // Confirmation dialog; the checkbox state is handed to [content] on confirm
    @Composable
    fun showSheet(
        onDismiss: () -> Unit,
        content: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Starts checked. The dialog leaves composition when closed, so each opening begins
        // checked again.
        var isSheetFullScreen by remember { mutableStateOf(true) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { content(isSheetFullScreen) }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = {
                Text(text = stringResource(R.string.feature_profile_ui_logout_confirmation_dialog_title))
            },
            text = {
                Column {
                    Text(text = stringResource(R.string.feature_profile_ui_logout_confirmation_dialog_text))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Writes the remembered flag, which recomposes the checkbox and is read
                        // later by the confirm button.
                        Checkbox(
                            checked = isSheetFullScreen,
                            onCheckedChange = { isSheetFullScreen = it }
                        )
                        Text(text = stringResource(R.string.feature_profile_ui_logout_unbind_device_checkbox))
                    }
                }
            },
            modifier = modifier,
        )
    }

    /**
     * A new store is built on every onCreate, including after recreation, and starts from an empty
     * ProfileScreenState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once into a local, so the executor lambda takes its dependencies from this one
        // reference.
        val factory = userProfileStoreFactory
        // The bootstrapper dispatches ProtoRestoreHelper when the store initialises. The reducer
        // applies the executor's messages to the state.
        store = DefaultStoreFactory().create(
            initialState = ProfileScreenState(),
            bootstrapper = SimpleBootstrapper(ProtoRestoreHelper),
            executorFactory = {
                val userData = factory.userDataMutator.get()
                UserProfileStore(
                    userData, factory.dispatchers, factory.getPurchasesUseCase.get(),
                    factory.getProductsUseCase.get(), factory.resourceProvider.get(),
                    factory.deviceUnbindUseCase.get(), factory.logoutUseCase.get(),
                    factory.messageMapper.get(), userData, factory.onLogoutCleanup.get(),
                    factory.getCurrentUserUseCase.get(), factory, factory.emailVerificationCooldown,
                    // The session is over: nothing behind the sign-in screen may be reached.
                    onUnauthorized = { AuthScreenNavigator(router).toAuthRoot() },
                    onClose = { router.exit() },
                    onAddPurchase = { router.navigateTo(screen("app.addpurchase.AddPurchaseFragment")) },
                    onChangePassword = { router.navigateTo(screen("app.auth.ChangePasswordFragment")) },
                    onDeleteAccount = { router.navigateTo(screen("account.delete.DeleteAccountFragment")) },
                )
            },
            reducer = ProfileReducer(),
        )
    }

    /**
     * Disposing before super stops the store's work and its callbacks into the router while the
     * fragment is still valid.
     */
    override fun onDestroy() {
        store.dispose()
        super.onDestroy()
    }

    /**
     * Target fragments are named as strings, so this file needs no compile-time reference to their
     * classes.
     */
    private companion object {
        /** The account screens, made by class name through the activity's fragment factory. */
        fun screen(className: String) = FragmentScreen(className) { factory ->
            factory.instantiate(UserProfileFragment::class.java.classLoader!!, className)
        }
    }
}
