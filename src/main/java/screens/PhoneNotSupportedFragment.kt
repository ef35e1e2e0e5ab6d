package screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.list.BindingFragment
import bindings.ScreenBinding
import checks.Checks
import components.ComponentContextWrapper
import components.FragmentComponentHolder
import databinding.FragmentPhoneNotSupportedBinding
import flags.ContextFixFlags
import generated.ComponentOwner
import injection.LazyRef
import ru.cyleno.vaglauncher.navigation.AppLauncher
import main.FragmentComponentImpl
import providers.LazyProviders
import ru.cyleno.vaglauncher.R
import views.ViewFinder

class PhoneNotSupportedFragment : BindingFragment(R.layout.fragment_phone_not_supported), ComponentOwner {

    var contextWrapper: ComponentContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentHolder? = null

    val lock: Any = Any()

    var injected: Boolean = false

    var disableGetContext: Boolean = false

    lateinit var appLauncher: LazyRef<AppLauncher>

    /**
     * Double-checked locking. componentManager is volatile, so the unlocked null check sees a
     * holder published by another thread, and the lock ensures only one holder is ever created.
     */
    override fun component(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentHolder(this)
                }
            }
        }
        return componentManager!!.component()
    }

    /**
     * Returns null before attach unless disableGetContext is set. Otherwise it returns the
     * fragment's context wrapper, not the host's plain context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ru.evtatia.sdk.kassa.payments.api.a_2.y(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * The wrapper is built only once. disableGetContext is read from the same base context at that
     * moment.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentContextWrapper(super.getContext(), this)
            disableGetContext = ContextFixFlags.isDisabled(super.getContext())
        }
    }

    override fun createBinding(view: View): ScreenBinding {
        val btnDemo = ViewFinder.findChildViewById(view, R.id.btn_demo) as Button?
        if (btnDemo == null) {
            val nameResource = view.resources.getResourceName(R.id.btn_demo)
            throw NullPointerException("Missing required view with ID: $nameResource")
        }
        val root = view as ConstraintLayout
        return FragmentPhoneNotSupportedBinding(root, btnDemo)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to this same activity. A fragment
        // reattached to a different activity fails here.
        Checks.checkState(
            wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        // Both onAttach overloads can run, and the injected flag makes sure appLauncher is
        // assigned only on the first.
        if (!injected) {
            injected = true
            appLauncher = LazyProviders.lazy(((component() as PhoneNotSupportedFragmentInjector) as FragmentComponentImpl).singletonComponent.appLauncherProvider)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            appLauncher = LazyProviders.lazy(((component() as PhoneNotSupportedFragmentInjector) as FragmentComponentImpl).singletonComponent.appLauncherProvider)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views also get a context wrapper bound to this fragment.
        return layoutInflaterCloneInContext.cloneInContext(ComponentContextWrapper(layoutInflaterCloneInContext, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding() as FragmentPhoneNotSupportedBinding
        binding.btnDemo.setOnClickListener(ClickDispatcher(this, 0))
    }
}
