package app.auth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.auth.compose.ComposeUtils
import app.carbrand.BrandFragment
import app.di.MainComponent
import com.github.terrakok.cicerone.Router
import app.reducer.ChangePasswordReducer
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.bumptech.glide.c_2
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.internal.DoubleCheck

class ChangePasswordFragment : BrandFragment(), GeneratedComponentManager<Any> {

    lateinit var repository: Router

    lateinit var storeFactory: PasswordFlowDependencies

    @Composable
    override fun Content(
        enabled: Boolean,
        padding: PaddingValues,
    ) {
        ComposeUtils.ChangePasswordContent(
            state = component.store.stateFlow.collectAsState().value,
            onIntent = component::onIntent,
            modifier = Modifier.padding(padding),
        )
        LaunchedEffect(component) {
            ComposeUtils.ComponentStartLambda(component)
        }
    }

    private lateinit var component: ChangePasswordComponent

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContext()
        inject()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentContext = defaultComponentContext(requireActivity().onBackPressedDispatcher)
        val factory = storeFactory
        val onFirst = ChangePasswordCallback(this, 0)
        val onSecond = ChangePasswordCallback(this, 1)
        component = ChangePasswordComponent(
            componentContext,
            factory.storeFactory.create(
                initialState = ChangePasswordScreenState(),
                executorFactory = ActionRunner(factory, onFirst, onSecond, 0) as () -> ChangePasswordExecutor,
                reducer = ChangePasswordReducer(factory.resources),
            ),
        )
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        ensureContext()
        return contextWrapper
    }

    fun ensureContext() {
        if (contextWrapper == null) {
            contextWrapper =
                FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injectionDone) {
            injectionDone = true
            val fragmentComponent = (generatedComponent() as ChangePasswordFragmentInjector) as MainComponent
            val appComponent = fragmentComponent.component
            repository = appComponent.routerProvider.get()
            storeFactory =
                PasswordFlowDependencies(
                    c_2(21),
                    appComponent.dispatchersProvider.get(),
                    DoubleCheck.lazy(appComponent.passwordRepositoryProvider),
                    DoubleCheck.lazy(fragmentComponent.thirdProvider),
                    DoubleCheck.lazy(fragmentComponent.fourthProvider),
                    DoubleCheck.lazy(appComponent.resourcesProvider),
                    0,
                )
        }
    }

    /**
     * Context wrapper handed out by [getContext] and used for layout inflation.
     */
    private var contextWrapper: ContextWrapper? = null

    private var getContextFixDisabled = false

    private val componentLock = Any()

    /**
     * Hilt manager that manages the components in fragment.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var injectionDone = false
}
