package ru.cyleno.vaglauncher.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.CanBusIndicatorSelected
import app.launcher2.AppInfo
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.evverio.metric.CatalogRepository
import app.evverio.metric.EvveRioMetricDescriptor
import dagger.hilt.android.EntryPointAccessors
import databinding.CanDataIndicatorViewBinding
import app.composables.showImmersiveDialog
import dto.CheckState
import indicator.CanDataIndicatorViewInjector
import indicator.IndicatorSources
import indicator.launchIfPaid
import indicator.modifyState
import indicator.openApplication
import indicator.selectedState
import app.evverio.CanDataIndicatorController
import app.evverio.IndicatorDialogClickListener
import app.evverio.IndicatorListAdapter
import app.evverio.refreshIndicatorCoroutine
import app.launcher.CanBusEventFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.IndicatorType
import exhaust.ExhaustState
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * One indicator slot. Its String tag is the key for loading and saving its state, and attaching or
 * choosing a value throws if the tag is not a String.
 */
class CanDataIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    lateinit var controller: CanDataIndicatorController

    lateinit var evveRioMetricsCatalog: CatalogRepository

    lateinit var applicationsProvider: ApplicationsProvider

    private var injected = false

    val binding: CanDataIndicatorViewBinding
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
            val appComponent = EntryPointAccessors.fromApplication(context, CanDataIndicatorViewInjector::class.java)
            applicationsProvider = appComponent.applicationsProvider.get()
            // The slot's sources (what it shows) are both its presenter and its source mapper.
            val sources = IndicatorSources(
                appComponent.infoStorage,
                appComponent.canBusEventsProvider,
                appComponent.resourceProvider,
                appComponent.exhaustStateProvider,
                appComponent.telemetryController,
                appComponent.evveRioMetricsCatalog,
            )
            controller =
                CanDataIndicatorController(
                    appComponent.infoStorage,
                    appComponent.resourceProvider,
                    appComponent.eventTracker,
                    appComponent.applicationsProvider,
                    appComponent.canBusEventsProvider,
                    appComponent.exhaustStateProvider,
                    appComponent.canBusEventFilter,
                    appComponent.dispatchers,
                    appComponent.router,
                    appComponent.paymentsFlowFacade,
                    { sources },
                    { sources },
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

    private suspend fun showSelectValueDialog() {
        Logger.i(TAG, "Show select value for can data indicator")
        val inflater = LayoutInflater.from(context)
        // EXHAUST_CONTROL is offered only when the user's car (by its VIN) has that ability. Every
        // other type is always listed.
        val values = IndicatorType.entries.filter {
            when (it) {
                IndicatorType.EXHAUST_CONTROL -> (controller.vinCodeHelper.get() as CanBusEventFilter)
                    .processEvent(CheckState.EXHAUST_CONTROL)

                else -> true
            }
        }
        val adapter = IndicatorListAdapter(values, inflater, this, context, 1)
        val builder = AlertDialog.Builder(context, R.style.AppDetailsDialog)
            .setSingleChoiceItems(
                adapter,
                values.indexOf(controller.selectedState),
                IndicatorDialogClickListener(values, this),
            )
            .setOnDismissListener { }
            .setOnCancelListener { }

        builder.showImmersiveDialog()
    }

    private suspend fun showEvveRioSourceDialog() {
        val sources: List<EvveRioMetricDescriptor> = evveRioMetricsCatalog.getCategories()
        // The metrics have no icons: the rows are their symbols.
        val names = sources.map { it.symbol }.toTypedArray<CharSequence>()

        // -1 means no preselected item.
        AlertDialog.Builder(context, R.style.AppDetailsDialog)
            .setSingleChoiceItems(names, -1) { dialog, which ->
                dialog.dismiss()
                val tag = tag as String
                val c = controller
                c.launchInScope {
                    // The chosen source name is stored with the type, so the slot keeps which
                    // metric to show.
                    c.modifyState(tag, IndicatorType.EVVERIO_METRIC, sources[which].key())
                }
            }
            .showImmersiveDialog()
    }

    private suspend fun showApplicationDialog() {
        val inflater = LayoutInflater.from(context)
        // One snapshot feeds both the adapter and the click, so row indexes match.
        val applications = applicationsProvider.apps.toList()
        val adapter = IndicatorListAdapter(applications, inflater, this, context, 0)
        AlertDialog.Builder(context, R.style.AppDetailsDialog)
            .setSingleChoiceItems(
                adapter,
                -1,
                IndicatorDialogClickListener(this, applications, 1),
            )
            .showImmersiveDialog()
    }

    private fun handleClick() {
        Logger.i(TAG, "Click on CanDataIndicator, current type: ${controller.selectedState}")
        // A tap on a configured slot acts on it: APPLICATION opens the app, and EVVERIO_METRIC
        // refreshes the value. Unconfigured slots open the picker.
        when (controller.selectedState) {
            IndicatorType.APPLICATION -> {
                val c = controller
                // If the tag is not a String, the tap is ignored.
                val tag = tag as? String ?: return
                c.launchInScope { c.openApplication(tag) }
            }

            IndicatorType.EVVERIO_METRIC -> {
                val c = controller
                val tag = tag as? String ?: return
                c.scope.launch {
                    c.refreshIndicatorCoroutine(tag)
                }
            }

            else -> coroutineScope.launch { showSelectValueDialog() }
        }
    }

    /** Public for ModeLongClickListener, kind 2. */
    fun handleLongClick(): Boolean {
        // A long press reconfigures a configured slot. For other states it returns false, so the
        // event is not consumed.
        when (controller.selectedState) {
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

    private suspend fun showApplication(applicationDetails: AppInfo) {
        // The icon is shown before the state is saved. With a non-String tag it still appears, but
        // nothing is stored.
        val drawable = applicationsProvider.getIcon(applicationDetails.packageName)
        showAppIcon(drawable)

        val tag = tag as? String ?: return
        val c = controller
        c.launchInScope {
            c.modifyState(tag, IndicatorType.APPLICATION, applicationDetails.packageName)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        controller.indicatorView = this
        val tag = tag as String
        val c = controller
        // Load the state for this indicator slot and observe it (the paid check in force, without
        // sending a user who has not bought the feature to the paywall on every attach)
        c.launchIfPaid { c.refreshIndicatorCoroutine(tag) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the update job is cancelled. The view reference is dropped so the controller stops
        // updating a detached view.
        if (isInEditMode) return
        controller.refreshJob?.cancel()
        controller.indicatorView = null
    }

    /**
     * The empty slot: the app icon hidden, the value and indicator icon shown with empty_value,
     * both images cleared.
     */
    fun showEmpty() {
        binding.ivAppIcon.isVisible = false
        binding.txtIndicatorValue.isVisible = true
        binding.ivIndicatorIcon.isVisible = true
        binding.txtIndicatorValue.text = resources.getString(R.string.empty_value)
        binding.ivIndicatorIcon.setImageDrawable(null)
        binding.ivAppIcon.setImageDrawable(null)
    }

    /** A CAN value: the type's icon (tinted when a tint is given) beside its formatted text. */
    fun showValue(@DrawableRes iconRes: Int, text: CharSequence, tint: ColorStateList?) {
        binding.ivAppIcon.isVisible = false
        binding.ivIndicatorIcon.isVisible = true
        binding.txtIndicatorValue.isVisible = true
        binding.ivIndicatorIcon.setImageResource(iconRes)
        binding.ivIndicatorIcon.imageTintList = tint
        binding.txtIndicatorValue.text = text
    }

    /** An application slot shows the app's icon alone, desaturated like the picked one. */
    fun showDrawable(drawable: Drawable?) = showAppIcon(drawable)

    /** The exhaust flap's state: its position text beside the exhaust icon. */
    fun showExhaustState(state: ExhaustState) = showValue(
        IndicatorType.EXHAUST_CONTROL.iconRes,
        resources.getString(IndicatorSources.exhaustText(state)),
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)),
    )

    companion object {
        private const val TAG = "CanDataIndicatorView"

        /** The view's click under ClickDispatcher kind 9's name (ClickDispatcher.kt:149). */
        fun onIndicatorClick(view: CanDataIndicatorView) = view.handleClick()

        /** Read by app/di/ProvidersFactory as the class-initialised marker of the original build. */
        @JvmField
        val initFlag = 0

        /**
         * The value picker's row [which] of [items] (IndicatorDialogClickListener mode 0).
         * APPLICATION and EVVERIO_METRIC need a second pick, and state is saved only after it.
         * Other types are saved right away.
         */
        fun onValueSelected(which: Int, dialog: DialogInterface, items: List<*>, view: CanDataIndicatorView) {
            dialog.dismiss()
            val value = items[which] as IndicatorType
            if (value == IndicatorType.APPLICATION) {
                view.coroutineScope.launch {
                    view.showApplicationDialog()
                }
            } else if (value == IndicatorType.EVVERIO_METRIC) {
                view.coroutineScope.launch {
                    view.showEvveRioSourceDialog()
                }
            } else {
                Logger.i(TAG, "Value ${value.name} selected")
                val type: IndicatorType? = value
                val tag = view.tag as String
                val c = view.controller
                // A cleared slot is reported with no type.
                c.analyticsManager.get().track(CanBusIndicatorSelected(type?.key))
                c.launchInScope { c.modifyState(tag, type) }
            }
        }

        /** The application picker's row [which] of [items] (IndicatorDialogClickListener mode 1). */
        fun onApplicationSelected(which: Int, dialog: DialogInterface, items: List<*>, view: CanDataIndicatorView) {
            dialog.dismiss()
            val application = items[which] as AppInfo
            view.coroutineScope.launch {
                view.showApplication(application)
            }
        }
    }

}
