/*
 * Defers building one of three results until invoked, reading five untyped slots whose meaning
 * depends on kind: kind 0 turns four string states into a RegisterClickAction and passes it to the
 * transformer in first, kind 1 builds a UserProfileStore, and any other kind builds an f_2. A slot
 * that holds the wrong type for its kind throws ClassCastException on invoke.
 */
package app.consent

import android.content.Context
import app.profile.NavigationAction
import app.profile.ProfileDependencies
import app.profile.UserProfileStore
import composition.StateHolder
import functional.Transformer
import kotlin.jvm.functions.Function0
import registration.RegisterClickAction
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.domain.SessionType

class FactoryLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // The states are read on each invoke, so the action carries the values current at that
            // moment, taken in slot order second to fifth.
            val value = (second as StateHolder<*>).value as String
            val value1 = (third as StateHolder<*>).value as String
            val value2 = (fourth as StateHolder<*>).value as String
            val value3 = (fifth as StateHolder<*>).value as String
            val action = RegisterClickAction(value, value1, value2, value3)
            (first as Transformer<Any?, Any?>).invoke(action)
            Unit
        }

        1 -> {
            val deps = first as ProfileDependencies
            // Every invoke creates a new store from the dependency bundle plus the four
            // NavigationAction slots.
            UserProfileStore(
                deps.userDataProvider,
                deps.preferences,
                deps.dispatchers,
                deps.getUserUseCase,
                deps.getProductsUseCase,
                deps.refreshPurchasesUseCase,
                deps.logoutUseCase,
                deps.refreshTokenUseCase,
                deps.emailVerificationCooldown,
                deps.onLogoutCleanup,
                deps.timeProvider,
                deps.screenLoadTimer,
                deps.navigator,
                deps.resultBus,
                second as NavigationAction,
                third as NavigationAction,
                fourth as NavigationAction,
                fifth as NavigationAction,
            )
        }

        else -> {
            // A null first passes this cast but then fails the non-null cast to EntryPointActivity
            // on the next line.
            val context = first as Context?
            val activity = context as EntryPointActivity
            val interactor = third as ru.evtatia.sdk.two_fa.phoneCall.impl.c_2
            val sessionType = fourth as SessionType
            val resourceProvider = fifth as ru.evtatia.sdk.two_fa.phoneCall.impl.g_2
            // The slots are read out of order: config comes from second and the interactor from
            // third, while the f_2 constructor takes config first and the activity last.
            val config = second as Config
            ru.evtatia.sdk.two_fa.phoneCall.impl.f_2(config, interactor, sessionType, resourceProvider, activity)
        }
    }
}
