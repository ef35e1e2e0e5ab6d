package ru.cyleno.vaglauncher.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.evverio.CanDataIndicatorController
import app.ViewComponent
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.evverio.metric.CatalogRepository
import dagger.internal.DoubleCheck
import databinding.CanDataIndicatorViewBinding
import dialogs.showImmersiveDialog
import app.analytics.FeatureEvent
import app.di2.f_2
import flags.EventFlag
import h8.b_2
import indicator.CanDataIndicatorViewInjector
import indicator.IndicatorController
import app.evverio.IndicatorListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.IndicatorType
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import app.canbus.diagnostics.DataSource
import tracking.IndicatorClearedEvent

/**
 * One indicator slot. Its String tag is the key for loading and saving its state, and attaching or
 * choosing a value throws if the tag is not a String.
 */
internal class CanDataIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), b_2 {

    lateinit var controller: CanDataIndicatorController

    lateinit var evveRioMetricsCatalog: CatalogRepository

    lateinit var applicationsProvider: ApplicationsProvider

    private var injected = false

    private val binding: CanDataIndicatorViewBinding
    private var component: f_2? = null
    private val grayscaleColorFilter by lazy {
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    private val coroutineScope: CoroutineScope
        get() = findViewTreeLifecycleOwner()?.lifecycleScope ?: run {
            Logger.w(TAG, "Coroutine scope for view tree lifecycle owner was not found, use fallback")
            CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }

    init {
        // In the layout editor nothing is injected and the controller stays uninitialized. Code
        // that touches it must check isInEditMode first, as attach and detach do.
        if (!isInEditMode && !injected) {
            injected = true
            val appComponent = ((b() as CanDataIndicatorViewInjector) as ViewComponent).appComponent
            applicationsProvider = appComponent.applicationsProvider.get()
            controller =
                IndicatorController(
                    DoubleCheck.lazy(appComponent.canBusEventsProvider),
                    DoubleCheck.lazy(appComponent.canBusEventFilter),
                    DoubleCheck.lazy(appComponent.canBusConnectionStateRepository),
                    DoubleCheck.lazy(appComponent.applicationsProvider),
                    DoubleCheck.lazy(appComponent.appRunner),
                    DoubleCheck.lazy(appComponent.applicationDetailsRepository),
                    DoubleCheck.lazy(appComponent.infoStorage),
                    appComponent.dispatchers.get(),
                    DoubleCheck.lazy(appComponent.evverioMetricsRepository),
                    DoubleCheck.lazy(appComponent.diagnosticsMessageProcessor),
                    DoubleCheck.lazy(appComponent.unifiedTimer),
                    DoubleCheck.lazy(appComponent.clientSessionRepository)
                )
            evveRioMetricsCatalog = appComponent.evveRioMetricsCatalog.get()
        }
        // The binding is inflated detached and then added explicitly as the only child.
        val binding = CanDataIndicatorViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        this.binding = binding
        gravity = Gravity.CENTER_VERTICAL

        setOnClickListener { handleClick() }
        setOnLongClickListener { handleLongClick() }
    }

    override fun b(): Any {
        // The component is created on first use and reused afterwards.
        if (component == null) {
            component = f_2(this)
        }
        return component!!.b()
    }

    private suspend fun showSelectValueDialog() {
        Logger.i(TAG, "Show select value for can data indicator")
        val inflater = LayoutInflater.from(context)
        // EXHAUST_CONTROL is offered only when the event filter carries that flag. Every other
        // type is always listed.
        val values = IndicatorType.entries.filter {
            when (it) {
                IndicatorType.EXHAUST_CONTROL -> (controller as IndicatorController).canBusEventFilter.get()
                    .containsEventFlag(EventFlag.EXHAUST_CONTROL)

                else -> true
            }
        }
        val adapter = IndicatorListAdapter(values, inflater, this, context)
        val builder = AlertDialog.Builder(context, R.style.AppDetailsDialog)
            .setSingleChoiceItems(
                adapter,
                values.indexOf((controller as IndicatorController).selectedState)
            ) { dialog, which ->
                dialog.dismiss()
                // APPLICATION and EVVERIO_METRIC need a second pick, and state is saved only after
                // it. Other types are saved right away.
                if (values[which] == IndicatorType.APPLICATION) {
                    coroutineScope.launch {
                        showApplicationDialog()
                    }
                } else if (values[which] == IndicatorType.EVVERIO_METRIC) {
                    coroutineScope.launch {
                        showEvveRioSourceDialog()
                    }
                } else {
                    Logger.i(TAG, "Value ${values[which].name} selected")
                    val type: IndicatorType? = values[which]
                    val tag = tag as String
                    val c = controller as IndicatorController
                    if (type == null) {
                        c.eventTracker.get().track(IndicatorClearedEvent())
                    } else {
                        c.eventTracker.get().track(FeatureEvent(type.key))
                    }
                    c.launchInScope { c.modifyState(tag, type) }
                }
            }
            .setOnDismissListener { }
            .setOnCancelListener { }

        builder.showImmersiveDialog()
    }

    private suspend fun showEvveRioSourceDialog() {
        val inflater = LayoutInflater.from(context)
        val sources = evveRioMetricsCatalog.getSources()

        val adapter = IndicatorListAdapter(sources, inflater, this, context)

        // -1 means no preselected item.
        AlertDialog.Builder(context, R.style.AppDetailsDialog)
            .setSingleChoiceItems(adapter, -1) { dialog, which ->
                dialog.dismiss()
                val tag = tag as String
                val c = controller as IndicatorController
                c.launchInScope {
                    // The chosen source name is stored with the type, so the slot keeps which
                    // metric to show.
                    c.modifyState(tag, IndicatorType.EVVERIO_METRIC, sources[which].sourceName)
                }
            }
            .showImmersiveDialog()
    }

    private suspend fun showApplicationDialog() {
        val inflater = LayoutInflater.from(context)
        val applications = applicationsProvider.loadApplications()
        val adapter = IndicatorListAdapter(applications, inflater, this, context)
        AlertDialog.Builder(context, R.style.AppDetailsDialog)
            .setSingleChoiceItems(
                adapter,
                -1,
            ) { dialog, which ->
                dialog.dismiss()
                val application = applications[which]
                coroutineScope.launch {
                    showApplication(application)
                }
            }
            .showImmersiveDialog()
    }

    private fun handleClick() {
        Logger.i(TAG, "Click on CanDataIndicator, current type: ${(controller as IndicatorController).selectedState}")
        // A tap on a configured slot acts on it: APPLICATION opens the app, and EVVERIO_METRIC
        // refreshes the value. Unconfigured slots open the picker.
        when ((controller as IndicatorController).selectedState) {
            IndicatorType.APPLICATION -> {
                val c = controller as IndicatorController
                // If the tag is not a String, the tap is ignored.
                val tag = tag as? String ?: return
                c.launchInScope { c.openApplication(tag) }
            }

            IndicatorType.EVVERIO_METRIC -> {
                val c = controller as IndicatorController
                c.scope.launch {
                    c.refreshIndicator()
                }
            }

            else -> coroutineScope.launch { showSelectValueDialog() }
        }
    }

    private fun handleLongClick(): Boolean {
        // A long press reconfigures a configured slot. For other states it returns false, so the
        // event is not consumed.
        when ((controller as IndicatorController).selectedState) {
            IndicatorType.APPLICATION -> {
                coroutineScope.launch { showSelectValueDialog() }
                return true
            }

            IndicatorType.EVVERIO_METRIC -> {
                coroutineScope.launch { showSelectValueDialog() }
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * The app icon is shown desaturated and replaces the indicator icon and value text.
     */
    private fun showAppIcon(drawable: Drawable?) {
        binding.ivAppIcon.setColorFilter(grayscaleColorFilter)
        binding.ivAppIcon.isVisible = true
        binding.ivIndicatorIcon.isVisible = false
        binding.txtIndicatorValue.isVisible = false
        binding.ivAppIcon.setImageDrawable(drawable)
    }

    private suspend fun showApplication(applicationDetails: DataSource) {
        // The icon is shown before the state is saved. With a non-String tag it still appears, but
        // nothing is stored.
        val drawable = applicationsProvider.getAppIcon(applicationDetails)
        showAppIcon(drawable)

        val tag = tag as? String ?: return
        val c = controller as IndicatorController
        c.launchInScope {
            c.modifyState(tag, IndicatorType.APPLICATION, applicationDetails.packageName)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        (controller as IndicatorController).indicatorView = this
        val tag = tag as String
        val c = controller as IndicatorController
        // Start observing once, then load the state for this indicator slot
        if (c.observeJob == null) {
            c.launchInScope { c.observeData() }
        }
        c.launchInScope { c.loadState(tag) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the update job is cancelled. The view reference is dropped so the controller stops
        // updating a detached view.
        if (isInEditMode) return
        (controller as IndicatorController).updateJob?.cancel()
        (controller as IndicatorController).indicatorView = null
    }

    companion object {
        private const val TAG = "CanDataIndicatorView"
    }

}
