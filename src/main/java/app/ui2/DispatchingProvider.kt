/*
 * Picks one factory per kind code and casts the captured object c to the type that branch needs,
 * so a c that does not match its kind throws ClassCastException. Each invoke call runs the branch
 * again and nothing is stored here; kinds 13 and 24 read their inputs through Lazy. Kinds 3, 7 and
 * 26 run only for their side effect and return Unit. Any kind not listed, such as a negative one
 * or one above 28, falls to the last branch.
 */
package app.ui2

import android.content.Context
import android.content.pm.LauncherApps
import android.location.LocationManager
import app.launcher.actions.IntentAction
import app.car.CarAbilitiesHolder
import app.common.BuilderBlock
import app.navigation.ActionRouter
import app.launcher.PlaybackController
import app.providers.StateProvider
import app.purchases.PurchasesViewModel
import app.purchases.cache.UserPurchasesCache
import app.refuel.RefuelTrackingStorage
import app.settings.SettingsRepository
import sniffer.SnifferDetailFragment
import sniffer.ui.SnifferAdapter
import app.storage.ContextStore
import app.storage.StoreFactory
import app.system.AppsRepository
import app.system.LocationManagerProvider
import app.tasks.BackgroundTask
import app.home.mediablock.MediaPageBlock
import app.fragments.SettingsAppWarningsFragment
import app.widget3.WidgetConfigureBridge
import java.util.Objects
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.cyleno.vaglauncher.view.CarImageView
import ru.evtatia.sdk.auth.api.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.router.AuthRoute

class DispatchingProvider(val c: Any, val kind: Int) : Function0<Any?> {
    /**
     * Covers the unchecked Map<String, Int> cast in kind 11.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (c as WallpapersFragment).getString(R.string.settings_select_wallpaper)
        13 -> ((c as Lazy<*>).value as LauncherDatabase).dao()
        // A private preferences file named user_purchases_cache, opened on the cache's own
        // context.
        17 -> (c as UserPurchasesCache).context.getSharedPreferences("user_purchases_cache", Context.MODE_PRIVATE)
        24 -> {
            val parent = (c as p2.i).h
            // Each check throws IllegalStateException with its message when false. The
            // added-to-back-stack check runs before the destroyed check, so an entry that was
            // never added reports the first message.
            check(parent.d) {
                "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                    "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                    "reaches the CREATED state)."
            }
            check((parent.l as androidx.lifecycle.I_2).d != androidx.lifecycle.w_2.DESTROYED) {
                "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                    "NavBackStackEntry is destroyed."
            }
            val provider = androidx.lifecycle.A0_2.Companion
            val factory = (parent.c as Lazy<*>).value as androidx.lifecycle.x0_2
            (androidx.lifecycle.w0_2.b(provider, parent.e as p2.i, factory, 4).get(s2.b_2::class) as s2.b_2).b
        }
        // The preferences file is named after the app's package name rather than a fixed string.
        25 -> (c as SettingsRepository).context.let { context ->
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
        20 -> (c as AppsRepository).context.getSystemService(LauncherApps::class.java)
        21 -> (c as LocationManagerProvider).context.getSystemService(LocationManager::class.java)
        // The key depends on the abilities' order as well as their values, because Objects.hash
        // hashes an array; an empty list gives Objects.hash() = 1, so the key is
        // "car_abilities_1".
        18 -> (c as CarAbilitiesHolder).abilities.let { abilities ->
            "car_abilities_" + Objects.hash(*abilities.toTypedArray())
        }
        15 -> {
            val descriptor = c as ia.h_2
            ka.d0_2.f(descriptor, descriptor.k)
        }
        14 -> (c as CarImageView).create()
        8 -> {
            val playbackControllerImpl = c as PlaybackController
            // Each call makes a new scope on the controller's IO dispatcher. SupervisorJob keeps
            // one failing child from cancelling its siblings.
            CoroutineScope(SupervisorJob() + playbackControllerImpl.dispatchers.io)
        }
        26 -> {
            (c as BackgroundTask).start()
            Unit
        }
        27 -> {
            val apiKey = ApiKeyProviderImpl.b(c as ApiKeyProviderImpl)
            apiKey
        }
        6 -> {
            val adapter = c as SnifferAdapter
            val result = A2.g_2(adapter, adapter.diffCallback)
            result
        }
        2 -> (c as SettingsAppWarningsFragment).getString(R.string.settings_app_warnings)
        22 -> kotlin.jvm.internal.l_2.h(c as Array<*>)
        9 -> {
            val serializer = c as ga.e_2
            val descriptor = com.bumptech.glide.d_2.t(
                "kotlinx.serialization.Polymorphic",
                ia.c_2.g, arrayOf<ia.g_2>(),
                BuilderBlock(serializer, 22),
            )
            ia.b_2(descriptor, serializer.a)
        }
        3 -> {
            val runner = c as androidx.lifecycle.i
            runner.m = null
            Unit
        }
        4 -> androidx.lifecycle.n0_2.j(c as androidx.lifecycle.C0_2)
        1 -> (c as SettingsWallpapersViewModel).paymentConfigUseCase.get().invoke()
        16 -> {
            val services = c as StoreFactory
            val context = services.contextProvider.get()
            // A new ContextStore is built on every call, using the context the provider returns at
            // that moment.
            ContextStore(context, 1)
        }
        10 -> {
            val list = c as ArrayList<*>
            // Only the first element is used, and an empty list throws IndexOutOfBoundsException.
            val result = (list[0] as I8.y_2).p()
            result
        }
        // A private preferences file named refuel_tracking_state.
        23 -> (c as RefuelTrackingStorage).context.getSharedPreferences("refuel_tracking_state", Context.MODE_PRIVATE)
        19 -> (c as StateProvider).invoke()
        5 -> {
            val detailFragment = c as SnifferDetailFragment
            // The method references are bound to this fragment instance, so byte and address
            // clicks in the adapter go back to the fragment that created it.
            SnifferAdapter(detailFragment::handleOnByteClicked, detailFragment::handleOnAddressClicked)
        }
        // Same config lookup as kind 1, but taken from the purchases view model.
        12 -> (c as PurchasesViewModel).paymentConfigUseCase.get().invoke()
        11 -> {
            val bridge = c as WidgetConfigureBridge
            val registry = bridge.registry
            val key = bridge.key
            // reads the registry's key-to-request-code map through reflection
            val requestCode = runCatching {
                val declaredField = e.i::class.java.getDeclaredField("b")
                declaredField.isAccessible = true
                (declaredField.get(registry) as Map<String, Int>)[key]
            }
            // The result is null both when the reflection throws and when the key has no entry,
            // but only the throwing case is logged.
            val exception = requestCode.exceptionOrNull()
            if (exception != null) {
                Logger.e("WidgetConfigureBridge", "Рефлексия keyToRc упала", exception)
            }
            requestCode.getOrNull()
        }
        28 -> {
            val successScreen = (c as AuthRoute.LoginEnter).passwordRecoverySuccess
            Z.b_2.s(successScreen)
        }
        7 -> {
            val clickListener = c as MediaPageBlock
            val router = clickListener.actionRouter.get() as ActionRouter
            // Opens the system notification-listener settings through the media block's router.
            router.navigateTo(IntentAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", 1))
            Unit
        }
        else -> {
            val state = c as ru.evtatia.sdk.auth.phone.enter.presentation.n_2
            // A null value becomes an empty string before both formatting passes, so the result is
            // never built from null.
            val text = state.b ?: ""
            val phone = ru.evtatia.sdk.auth.phone.enter.presentation.m_2.a.f(text, "")
            val formatted = ru.evtatia.sdk.auth.phone.enter.presentation.m_2.b.f(phone, "")
            Z.b_2.s(formatted)
        }
    }
}
