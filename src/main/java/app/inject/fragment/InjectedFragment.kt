package app.inject.fragment

import C.a0_2
import I8.g_2
import Z.k_2
import Z.o
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composer
import androidx.lifecycle.x0_2
import app.analytics.FeatureEvent
import app.bridge.handlers.HandlerAdapter
import app.carbrand.BrandFragment
import app.di.MainComponent
import app.di3.LazyProvider
import app.error.EmitContinuation
import app.error.LoginState
import app.error.LoginViewModel
import app.validation.ErrorMessageMapper
import checks.StateChecks
import contextfix.ContextFix
import app.concurrency.AppDispatchers
import app.di2.f_2
import app.di2.j_2
import h8.b_2
import login.LoginInteractor
import ru.fp.sdk.corext.D4_2
import ru.evtatia.sdk.auth.router.account.d_2
import uistate.BitUtils

class InjectedFragment : BrandFragment(), b_2 {

    var componentContext: j_2? = null

    var contextAttached = false

    @Volatile
    var componentHolder: f_2? = null

    val lock = Any()

    var injectionDone = false

    val viewModel: Lazy<LoginViewModel> = ru.evtatia.sdk.kassa.payments.api.a_2.I(d_2(this, 15))

    var presenter: D4_2? = null

    /**
     * Double-checked locking. componentHolder is volatile so other threads see a fully built
     * holder, and only one holder is ever created per fragment.
     */
    override fun b(): Any {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = f_2(this)
                }
            }
        }
        return componentHolder!!.b()
    }

    override fun Content(isActive: Boolean, padding: a0_2, composer: Composer, changedFlags: Int) {
        val composerImpl = composer as o
        composerImpl.T(-752478732)
        val viewModelLazy = viewModel
        val uiState = Z.b_2.l(BitUtils.stateFlowOf(viewModelLazy.value), composerImpl)
        val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
        val loginState = uiState.value as LoginState
        val model = viewModelLazy.value
        composerImpl.T(-2061200439)
        // The adapter that forwards to LoginViewModel.accept is rebuilt only when the model
        // changed or the slot holds k_2.a. Otherwise the cached callback is reused across
        // recompositions.
        val changed = composerImpl.i(model)
        var cached = composerImpl.H()
        if (changed || cached === k_2.a) {
            cached = HandlerAdapter(1, model, LoginViewModel::class.java,
                "accept", "accept(Ljava/lang/Object;)V", 0, 28)
            composerImpl.e0(cached)
        }
        val onAction = cached as g_2
        composerImpl.p(false)
        ru.evtatia.sdk.auth.qrAuth.navigation.c_2.a(modifier, onAction as (Any?) -> Unit, loginState, composerImpl, 0)
        composerImpl.p(false)
    }

    /**
     * Before attach this returns null unless contextAttached is set. After attach it returns the
     * wrapping componentContext, not the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextAttached) {
            return null
        }
        initComponentManager()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): x0_2 =
        ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory())

    /**
     * The wrapper is built only on the first call. Later calls keep the same wrapper even if the
     * host context changes.
     */
    fun initComponentManager() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = j_2(context, this)
            contextAttached = ContextFix.isDisabled(super.getContext())
        }
    }

    fun injectDependencies() {
        // The flag is set before building, so injection runs once even though both onAttach
        // overloads call this method.
        if (!injectionDone) {
            injectionDone = true
            val mainComponent = b() as BaseComponent as MainComponent
            val appComponent = mainComponent.component
            presenter = D4_2(
                com.bumptech.glide.c_2(21),
                FeatureEvent(LazyProvider.create(appComponent.featureEventSource)),
                LoginInteractor(
                    appComponent.dispatchers.get() as AppDispatchers,
                    LazyProvider.create(appComponent.interactorFirstSource),
                    LazyProvider.create(appComponent.interactorSecondSource),
                    LazyProvider.create(appComponent.interactorThirdSource),
                    LazyProvider.create(appComponent.interactorFourthSource),
                    LazyProvider.create(mainComponent.secondProvider),
                    LazyProvider.create(mainComponent.thirdProvider),
                    LazyProvider.create(appComponent.interactorFifthSource),
                    mainComponent.fourthProvider.get() as ErrorMessageMapper,
                    LazyProvider.create(appComponent.interactorSixthSource),
                    LazyProvider.create(appComponent.interactorSeventhSource)
                ),
                11
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectDependencies()
    }

    /**
     * The inflater is cloned with a wrapping context so that views inflated by this fragment see
     * that wrapper.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(j_2(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // The continuation intent is sent on every resume, not only the first.
        viewModel.value.handleIntent(EmitContinuation)
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A repeated attach must come from the same activity that the existing componentContext
        // wraps. Any other activity fails this check.
        val context = componentContext
        StateChecks.requireAttachedContext(context == null ||
            f_2.d(context) === activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.")
        initComponentManager()
        injectDependencies()
    }
}
