/*
 * Runs one of several unrelated actions chosen by kind, reading its inputs from three untyped
 * slots that each branch casts for itself. Kinds 0, 1, 4 and 9 build a store, view model or
 * factory from a dependency holder and callbacks. Kind 8 returns an encoded token. Most other
 * kinds apply a UI step. A kind paired with slots of the wrong types throws ClassCastException
 * only when invoke runs, not at construction.
 */
package app.auth

import Pf.b_2
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import Vf.t_2
import kotlinx.coroutines.channels.Channel
import account.delete.AccountStore
import account.delete.DeleteAccountDependencies
import pelrozo.LoginStoreFactory
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.actions.ItemActions
import app.catalog.CatalogItem
import app.loyalty.SendMinusLoyalty
import app.ui.TextCallback
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.subtle.Base64
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.events.LoginViewModel
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.supportFormUrl
import ru.evtatia.sdk.auth.phone.enter.SelectCountry
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import app.error.OnLoginClick
import app.error.ForgotPasswordClicked
import app.error.LoginBackClicked
import app.error.RegisterClicked

class ActionRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /** The sign-in form's links (qrAuth/navigation/AuthNavigationUtils.kt AuthScreen): [acceptor] takes the intent. */
    constructor(kind: Int, acceptor: Any?) : this(acceptor, null, null, kind)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): Any? = when (kind) {
        // Builds a ChangePasswordStore from the holder; second and third become its two navigation
        // callbacks, in that order.
        0 -> {
            val factory = first as PasswordFlowDependencies
            val dispatchers = factory.dispatchers
            val onFirst = second as NavigationCallback
            val onSecond = third as NavigationCallback
            ChangePasswordStore(
                dispatchers,
                factory.useCase,
                factory.validator,
                factory.messageMapper,
                factory.resourceProvider,
                onFirst,
                onSecond,
            )
        }
        1 -> {
            val factory = first as DeleteAccountDependencies
            val dispatchers = factory.dispatchers
            val onFirst = second as () -> Unit
            val onSecond = third as () -> Unit
            AccountStore(
                dispatchers,
                factory.deleteUserUseCase,
                factory.onLogoutCleanup,
                factory.messageMapper,
                onFirst,
                onSecond,
            )
        }
        2 -> {
            val selected = (first as DatePickerState).selectedDateMillis
            // With no date picked the value is null, so the callback is skipped, but the dialog
            // flag below still turns false.
            if (selected != null) {
                (second as (Any?) -> Any?).invoke(selected)
            }
            (third as MutableState<Boolean>).value = false
            Unit
        }
        // Passes the loyalty item's id to the callback in first, then hides the dialog by clearing
        // the flag in third.
        3 -> {
            val id = (second as SendMinusLoyalty).id
            (first as (Any?) -> Any?).invoke(id)
            (third as MutableState<Boolean>).value = false
            Unit
        }
        // The holder supplies eight dependencies; the last two arguments are the callbacks from
        // second and third.
        4 -> {
            val factory = first as LoginStoreFactory
            val callback = second as app.events.NavigationCallback
            val navigator = third as TextCallback
            LoginViewModel(
                factory.dispatchers,
                factory.authRepository,
                factory.userRepository,
                factory.settingsRepository,
                factory.tokenStorage,
                factory.analytics,
                factory.errorMapper,
                factory.resources,
                callback,
                navigator,
            )
        }
        // Starts handling the item in the given scope and returns Unit at once, without waiting
        // for the coroutine.
        5 -> {
            val item = second as CatalogItem
            val actions = third as ItemActions
            (first as CoroutineScope).launch { actions.handle(item) }
            Unit
        }
        // The callback in first runs before the browser is tried, so it runs even when no activity
        // can open the link.
        6 -> {
            val context = second as Context
            (first as () -> Any?).invoke()
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(supportFormUrl)
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // trySend does not suspend and its result is ignored, so a full or closed channel
                // drops the message.
                val message = b_2(context.getString(R.string.auth_error_no_browser))
                (third as Channel<b_2>).trySend(message)
            }
            Unit
        }
        // Closes the picker first, then passes a SelectCountry event for the chosen code to e on
        // the object in first.
        7 -> {
            (third as MutableState<Boolean>).value = false
            val code = second as CountryCallingCode
            val event = SelectCountry(code)
            (first as t_2).e(event)
            Unit
        }
        8 -> {
            TinkConfig.register()
            // 32 bytes from SecureRandom serve as the ChaCha20-Poly1305 key, and the same bytes
            // are written into the token below.
            val keyBytesPlaintext = SecureRandom().generateSeed(32)
            // These bytes are used only to derive the associated data together with the bytes of
            // first.
            val keyBase64Ciphertext = c_2.b()
            val keyBytes = keyBase64Ciphertext.toByteArray()
            val data = (first as String).toByteArray()
            val ad = c_2.l(data, keyBytes)
            val plaintext = (second as String).toByteArray()
            // Any encryption failure is rethrown as IllegalStateException, keeping the original
            // message and cause.
            val ciphertext = try {
                ChaCha20Poly1305(keyBytesPlaintext).encrypt(plaintext, ad)
            } catch (e: Exception) {
                throw IllegalStateException(e.message, e)
            }
            val hash = Base64.encode(ciphertext)
            val serialNumber = third as String
            // Version, serial length, serial chars, 32-byte key, then the encoded ciphertext chars.
            val capacity = 36 + (serialNumber.length * 2) + (hash.length * 2)
            // Each char takes two bytes, little-endian: a 4-char serial and a 20-char hash give 36
            // + 8 + 40 = 84 bytes, which the puts fill exactly.
            val byteBuffer = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN).apply {
                putShort(1.toShort())
                putShort(serialNumber.length.toShort())
                for (i in serialNumber.indices) {
                    putChar(serialNumber[i])
                }
                put(keyBytesPlaintext)
                for (i in hash.indices) {
                    putChar(hash[i])
                }
            }
            Base64.urlSafeEncode(byteBuffer.array())
        }
        9 -> {
            val context = third as EntryPointActivity
            val interactor = second as EntryPointInteractor
            val config = first as Config
            EntryPointViewModelFactory(config, interactor, context)
        }
        // The back arrow, the forgot-password link and the register button hand their intent on.
        23 -> (first as (Any?) -> Any?).invoke(LoginBackClicked)
        // Kinds 23 to 25 return whatever the callback returns, where kinds 2, 3 and the else
        // branch return Unit.
        24 -> (first as (Any?) -> Any?).invoke(ForgotPasswordClicked)
        25 -> (first as (Any?) -> Any?).invoke(RegisterClicked)
        else -> {
            // Covers every kind not listed, including 10 to 22; login and password are read from
            // their states at the moment of the click.
            val login = (second as MutableState<String>).value
            val password = (third as MutableState<String>).value
            (first as (Any?) -> Any?).invoke(OnLoginClick(login, password))
            Unit
        }
    }
}
