package clock2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.list.BindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import databinding.FragmentClockBinding
import kotlinx.coroutines.flow.asStateFlow
import ru.cyleno.vaglauncher.R

class ClockFragment :
    BindingFragment<FragmentClockBinding>(R.layout.fragment_clock),
    GeneratedComponentManager<Any> {
    private val clockViewModel: ClockViewModel by viewModels()

    private var componentContext: ContextWrapper? = null

    private var contextInjected = false

    /**
     * Volatile is required so the unlocked read in generatedComponent() sees a fully published
     * manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    private var injectOnce = false

    // Lazily creates the component manager with double-checked locking.
    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }).generatedComponent()

    /**
     * Before attach this returns null unless the context fix is disabled. In that case the cached
     * wrapper keeps being returned even after super.getContext() goes null.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        } else {
            initComponentContext()
            return componentContext
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Each required child is looked up in layout order, and id is advanced before each check so
     * the exception names the first missing view. clock_bg, clock_bg_shadow and clock_center are
     * checked for presence only and are not kept in the binding.
     */
    override fun createBinding(view: View): FragmentClockBinding {
        var id = R.id.clock_bg
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.clock_bg) != null) {
            id = R.id.clock_bg_shadow
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.clock_bg_shadow) != null) {
                id = R.id.clock_center
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.clock_center) != null) {
                    id = R.id.clock_hour_arrow
                    val hourArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.clock_hour_arrow)
                    if (hourArrow != null) {
                        id = R.id.clock_minute_arrow
                        val minuteArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.clock_minute_arrow)
                        if (minuteArrow != null) {
                            return FragmentClockBinding(view as ConstraintLayout, hourArrow, minuteArrow)
                        }
                    }
                }
            }
        }
        // Resolves the ID to its resource name so the message reads as a layout name instead of a
        // raw integer.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The wrapper is built only once. Later calls keep the first one, which is what
     * onAttach(activity) compares the new activity against.
     */
    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        // Both onAttach overloads run on one attach, so this flag limits the injector lookup to
        // the first of them.
        if (!injectOnce) {
            injectOnce = true
            (generatedComponent() as ClockFragment_GeneratedInjector)
        }
    }

    /**
     * The inflater is cloned with the component wrapper so views inflated for this fragment see
     * the wrapped context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater = super.onGetLayoutInflater(bundle).let { inflater ->
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is active only while the view lifecycle is at least STARTED. Angles are in
        // degrees and replace the rotation outright.
        collectWhenState(clockViewModel.uiState.asStateFlow(), Lifecycle.State.STARTED) { state ->
            binding.clockHourArrow.rotation = state.hourAngle
            binding.clockMinuteArrow.rotation = state.minuteAngle
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Reattaching to a different activity fails here, because the cached wrapper is bound to
        // the first one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext()
        if (!injectOnce) {
            injectOnce = true
            (generatedComponent() as ClockFragment_GeneratedInjector)
        }
    }
}
