/*
 * Hosts the consent screen in a BrandFragment and builds its dependencies once on attach. On
 * attach it sets up attachContextThis and then, a single time, fills viewModel from
 * ConsentBusinessLogic and ConsentCommandProcessor and sets consentUrl, using providers from the
 * component returned by b(). b() creates componentManager lazily under componentManagerLock and
 * reuses it after that. Content reads the register state from the adapter in injectorLazy and
 * passes it to ConsentScreen with that adapter's accept callback. onResume hands FlowSink to the
 * same adapter.
 */
package app.consent

import androidx.compose.foundation.layout.PaddingValues

import Z.k_2
import Z.o

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.compose.runtime.Composer
import androidx.lifecycle.x0_2

import app.carbrand.BrandFragment

import consentconfig.ConsentConfig

import consentdata.ConsentPreferences

import consentstate.ConsentBusinessLogic
import consentstate.ConsentCommandProcessor
import consentstate.FlowSink
import registration.RegisterState
import registration.RegisterViewModelAdapter

import consentui.ConsentScreen

import core.CommandContext

import di.FragmentComponent

import app.image.decode.DispatchFunction

import app.composables.m_2

import java.util.Optional

import mvi.StateFlows

import n8.q_2

class ConsentFragment : BrandFragment(), h8.b_2 {

    /**
     * Built once by initContext and returned by getContext in place of the base context; stays
     * null until the first attach.
     */
    @JvmField
    var attachContextThis: f8.j_2? = null

    /**
     * Set from the base context in initContext; when true, getContext keeps returning
     * attachContextThis even after super.getContext() becomes null.
     */
    @JvmField
    var keepContextWhenDetached: Boolean = false

    /**
     * Volatile so that a thread passing the unlocked null check in b() sees a fully assigned
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: f8.f_2? = null

    /**
     * Both lateinit properties are assigned only inside initInjection, so reading them before the
     * first onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: m_2
    lateinit var consentUrl: String

    @JvmField
    val componentManagerLock = Any()

    /**
     * Guards initInjection so that repeated attach calls build viewModel and consentUrl only once.
     */
    @JvmField
    var injected: Boolean = false

    /**
     * Content and onResume both cast this lazy's value to RegisterViewModelAdapter, so they work
     * on the same adapter instance.
     */
    @JvmField
    val injectorLazy: q_2 = ru.evtatia.sdk.kassa.payments.api.a_2.I(DispatchFunction(this, 8))

    /**
     * Checked outside and again inside the lock, so only the first caller creates componentManager
     * and later callers skip the lock.
     */
    override fun b(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = f8.f_2(this)
                }
            }
        }
        return componentManager!!.b()
    }

    override fun Content(isShow: Boolean, padding: PaddingValues, content: Composer, i: Int) {
        val composer = content as o

        composer.T(1916192417)

        val lazy = injectorLazy
        // The adapter is read from the same lazy below, so the collected state and the action
        // callback belong to one instance.
        val state = Z.b_2.l(StateFlows.states(lazy.value as RegisterViewModelAdapter), composer)

        val modifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.d_2.c,
            padding
        )

        val registerState = state.value as RegisterState
        val adapter = lazy.value as RegisterViewModelAdapter

        // Remembers the action callback as long as the view model instance stays the same.
        composer.T(-1737997079)
        val adapterChanged = composer.i(adapter)
        var onAction = composer.H()
        // The stored slot value from H() is reused; a new bound reference is stored through e0
        // only on the first pass, when the slot equals k_2.a, or when the adapter differs.
        if (adapterChanged || onAction == k_2.a) {
            val reference = adapter::accept
            composer.e0(reference)
            onAction = reference
        }
        composer.p(false)

        ConsentScreen.show(
            registerState,
            modifier,
            onAction as Function1<Any?, Any?>,
            consentUrl,
            composer,
            0
        )

        composer.p(false)
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and keepContextWhenDetached is false;
        // otherwise attachContextThis is built on demand.
        if (super.getContext() == null && !keepContextWhenDetached) {
            return null
        }
        initContext()
        return attachContextThis
    }

    fun initContext() {
        // Runs once, so later attaches keep the first context; onAttach(Activity) checks that the
        // activity has not changed.
        if (attachContextThis == null) {
            val context = super.getContext()
            attachContextThis = f8.j_2(context, this)
            keepContextWhenDetached = D0.c_2.C(super.getContext())
        }
    }

    fun initInjection() {
        if (!injected) {
            injected = true

            // The double cast throws ClassCastException if b() returns an object that is not both
            // an injector and a FragmentComponent.
            val fragmentComponent = (b() as ConsentFragmentInjector) as FragmentComponent
            val singletonComponent = fragmentComponent.singletonComponent

            viewModel = m_2(
                com.bumptech.glide.c_2(21),
                ConsentBusinessLogic(i8.c_2.a(singletonComponent.consentRepositoryProvider)),
                ConsentCommandProcessor(
                    singletonComponent.commandContextProvider.get() as CommandContext,
                    i8.c_2.a(singletonComponent.accountRepositoryProvider),
                    i8.c_2.a(singletonComponent.authRepositoryProvider),
                    i8.c_2.a(fragmentComponent.navigatorProvider),
                    i8.c_2.a(fragmentComponent.messengerProvider),
                    fragmentComponent.consentPreferencesProvider.get() as ConsentPreferences,
                    i8.c_2.a(singletonComponent.settingsRepositoryProvider),
                    i8.c_2.a(singletonComponent.analyticsProvider)
                ),
                7
            )

            val optional = Optional.empty<ConsentConfig>()
            val defaultConfig = singletonComponent.consentConfigProvider.get() as ConsentConfig
            optional.orElse(defaultConfig)
            // The consent page address is the same whichever configuration is chosen.
            consentUrl = "https://app.example/public/consent"
        }
    }

    override fun onResume() {
        super.onResume()

        (injectorLazy.value as RegisterViewModelAdapter).handle(FlowSink)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val context = attachContextThis
        // Fails with the quoted message when an earlier attach left attachContextThis built around
        // a different activity.
        f3.f_2.o(
            context == null ||
                    f8.f_2.d(context) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )

        // Both helpers are guarded by their own flags, so calling them from both onAttach
        // overloads does no repeated work.
        initContext()
        initInjection()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        initContext()
        initInjection()
    }

    override val defaultViewModelProviderFactory: x0_2
        get() = ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Views inflated for this fragment get a clone whose context is the f8.j_2 object built
        // around this fragment, not the base context.
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        return inflater.cloneInContext(
            f8.j_2(inflater, this)
        )
    }
}
