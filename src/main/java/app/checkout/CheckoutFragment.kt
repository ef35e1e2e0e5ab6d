package app.checkout

import com.github.terrakok.cicerone.Router as h_2
import C.a0_2
import M0.q_2
import Z.b_2
import Z.k_2
import Z.o
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composer
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.ViewModelFactoryLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import compose.modifier.p_2

class CheckoutFragment : HiltFragmentBase() {

    lateinit var router: h_2

    @Suppress("UNCHECKED_CAST")
    val viewModel: FuelPriceHistoryViewModel by run {
        // The producer returns this fragment.
        val ownerProducer = MultiLambda(this, 0)
        // The lazy resolves the producer once, with no locking, so it must only be read from one
        // thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, MultiLambda(ownerProducer, 1))
        // The store, extras and factory lambdas share one owner lazy, so all three see the same
        // owner.
        createViewModelLazy(
            FuelPriceHistoryViewModel::class,
            ViewModelStoreLambda(owner, 0) as () -> ViewModelStore,
            ViewModelStoreLambda(owner, 1) as () -> CreationExtras,
            ViewModelFactoryLambda(4, this, owner) as () -> ViewModelProvider.Factory
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun Content(flag: Boolean, padding: a0_2, composer: Composer, changed: Int) {
        val modifier = p_2.b
        val composerImpl = composer as o
        composerImpl.T(873134641)
        val state = b_2.l(viewModel.state, composerImpl).value as FuelPriceHistoryState
        val screenViewModel = viewModel
        composerImpl.T(1987022028)
        val viewModelChanged = composerImpl.i(screenViewModel)
        var onBackClick: Any? = composerImpl.H()
        // the back handler is remembered per view model instance
        if (viewModelChanged || onBackClick === k_2.a) {
            onBackClick = q_2(0, screenViewModel, FuelPriceHistoryViewModel::class.java, "onBackClick", "onBackClick()V", 0, 14)
            composerImpl.e0(onBackClick)
        }
        // This ends the group opened with 1987022028. The group from 873134641 ends after the
        // screen call.
        composerImpl.p(false)
        PriceHistoryScreen(
            state,
            onBackClick as () -> Unit,
            modifier,
            padding,
            composerImpl,
            ((changed shl 6) and 0x1c00) or (changed and 0x380)
        )
        composerImpl.p(false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Effects are collected only while the view lifecycle is at least STARTED.
        val effects = viewModel.effects.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        val handler = NavigationEffect(this)
        val handledEffects = effects.onEach(handler)
        val lifecycleOwner = viewLifecycleOwner
        // Collection is tied to the view's scope, so it is cancelled when the view is destroyed,
        // not the fragment.
        handledEffects.launchIn(lifecycleOwner.lifecycleScope)
    }
}
