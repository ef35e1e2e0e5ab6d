package app.ui.bindings

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.runtime.Composer
import apps.AppInfo
import binding.CarAbilitiesBinding
import binding.CarInfoBinding
import binding.CarOptionsBinding
import binding.CheckableListItemBinding
import binding.CustomPageListItemBinding
import binding.RootUserNotAuthBinding
import binding.SelectCarImageBinding
import binding.SettingsItemBinding
import binding.StyleItemBinding
import binding.TitleListItemBinding
import bundles.BundleBuilder
import app.cache.SharedCacheHolder
import app.ui.helpers.UiHelpers
import app.coroutine.context.ContextElement
import app.coroutine.context.CoroutineContext
import fuel.FuelPriceRecord
import functional.BiTransformer
import ui.binding.SettingsTitleListItemBinding
import maps.MapUtils
import navigation.NavRestoreState
import spay.payment.M7
import registry.StateSaver
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import runtime.ComposeRuntime
import saver.NavSavedState
import savedstates.StateWriter
import serialization.DeviceSerializer
import app.util.ComposeUtils
import app.coroutine2.DispatchBuffer
import app.coroutine2.ThreadLocalElement
import views.ViewLookup

/**
 * Returning Nothing lets this sit on the right of ?: in any branch. getResourceName throws
 * Resources.NotFoundException when the id is unknown.
 */
private fun Resources.missingId(id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + getResourceName(id))

/**
 * A single transformer whose behaviour is fixed by index. Each branch casts p1 and p2 to the types
 * it expects, so the wrong argument types throw ClassCastException. Branches 4 and 6, 15 and 16,
 * and 19 and 20 behave the same.
 */
class SettingsViewDispatcher(@Suppress("UNUSED_PARAMETER") marker: Byte, @JvmField val index: Int) : BiTransformer {

    // Always selects the Compose placeholder branch, whatever is passed.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(0, 27)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index outside 0..28 falls through to the navigation state branch.
        when (index) {
            0 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                // attachToRoot is false: the parent only supplies layout params, and the caller
                // must add the view itself.
                val rootView = inflater.inflate(R.layout.item_settings_select_car_image, parent, false)
                // Lookups run in declaration order, and the first missing id throws. A binding is
                // therefore never built with a child missing.
                val carIv = ViewLookup.findChildViewById(rootView, R.id.iv_car) as ImageView? ?: return rootView.resources.missingId(R.id.iv_car)
                val flipIv = ViewLookup.findChildViewById(rootView, R.id.iv_flip) as ImageView? ?: return rootView.resources.missingId(R.id.iv_flip)
                val selectedIv = ViewLookup.findChildViewById(rootView, R.id.iv_selected) as ImageView? ?: return rootView.resources.missingId(R.id.iv_selected)
                val viewSelected = ViewLookup.findChildViewById(rootView, R.id.selected_view) as View? ?: return rootView.resources.missingId(R.id.selected_view)

                // The cast requires this layout's root to be a FrameLayout; any other root type
                // throws ClassCastException.
                return SelectCarImageBinding(
                    rootView as android.widget.FrameLayout,
                    carIv,
                    flipIv,
                    selectedIv,
                    viewSelected,
                )
            }
            1 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_car_abilities, parent, false)
                val txtExhaustControlIv = ViewLookup.findChildViewById(rootView, R.id.tv_exhaust_control) as TextView? ?: return rootView.resources.missingId(R.id.tv_exhaust_control)
                val txtRefuelIv = ViewLookup.findChildViewById(rootView, R.id.tv_refuel) as TextView? ?: return rootView.resources.missingId(R.id.tv_refuel)
                val txtShowLightsIv = ViewLookup.findChildViewById(rootView, R.id.tv_show_lights) as TextView? ?: return rootView.resources.missingId(R.id.tv_show_lights)
                val txtShowTrafficSignsIv = ViewLookup.findChildViewById(rootView, R.id.tv_show_traffic_signs) as TextView? ?: return rootView.resources.missingId(R.id.tv_show_traffic_signs)

                return CarAbilitiesBinding(
                    rootView as android.widget.LinearLayout,
                    txtExhaustControlIv,
                    txtRefuelIv,
                    txtShowLightsIv,
                    txtShowTrafficSignsIv,
                )
            }
            2 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_car_options, parent, false)
                val cbClimate = ViewLookup.findChildViewById(rootView, R.id.cb_climate) as CheckBox? ?: return rootView.resources.missingId(R.id.cb_climate)
                val cbParkingSensors = ViewLookup.findChildViewById(rootView, R.id.cb_parking_sensors) as CheckBox? ?: return rootView.resources.missingId(R.id.cb_parking_sensors)

                return CarOptionsBinding(
                    rootView as android.widget.LinearLayout,
                    cbClimate,
                    cbParkingSensors,
                )
            }

            3 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_car_info, parent, false)

                val llBrandContainer = ViewLookup.findChildViewById(rootView, R.id.brand_container) as LinearLayout? ?: return rootView.resources.missingId(R.id.brand_container)
                // Only checked for presence; the binding does not keep it.
                val llFuelContainer = ViewLookup.findChildViewById(rootView, R.id.fuel_container) as LinearLayout? ?: return rootView.resources.missingId(R.id.fuel_container)
                val llModelContainer = ViewLookup.findChildViewById(rootView, R.id.model_container) as LinearLayout? ?: return rootView.resources.missingId(R.id.model_container)
                val sbFuelTank = ViewLookup.findChildViewById(rootView, R.id.sb_fuel_tank) as SeekBar? ?: return rootView.resources.missingId(R.id.sb_fuel_tank)
                val txtCarBrand = ViewLookup.findChildViewById(rootView, R.id.txt_car_brand) as TextView? ?: return rootView.resources.missingId(R.id.txt_car_brand)
                val txtCarModel = ViewLookup.findChildViewById(rootView, R.id.txt_car_model) as TextView? ?: return rootView.resources.missingId(R.id.txt_car_model)
                val txtCarYear = ViewLookup.findChildViewById(rootView, R.id.txt_car_year) as TextView? ?: return rootView.resources.missingId(R.id.txt_car_year)
                val txtFuelVolume = ViewLookup.findChildViewById(rootView, R.id.txt_fuel_volume) as TextView? ?: return rootView.resources.missingId(R.id.txt_fuel_volume)
                val llYearContainer = ViewLookup.findChildViewById(rootView, R.id.year_container) as LinearLayout? ?: return rootView.resources.missingId(R.id.year_container)

                return CarInfoBinding(
                    rootView as android.widget.LinearLayout,
                    llBrandContainer,
                    llModelContainer,
                    sbFuelTank,
                    txtCarBrand,
                    txtCarModel,
                    txtCarYear,
                    txtFuelVolume,
                    llYearContainer,
                )
            }

            4 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                return SettingsTitleListItemBinding.inflate(inflater, parent)
            }
            5 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_root_user_not_auth, parent, false)
                val btnLogin = ViewLookup.findChildViewById(rootView, R.id.bn_login) as Button? ?: return rootView.resources.missingId(R.id.bn_login)

                return RootUserNotAuthBinding(
                    rootView as android.widget.LinearLayout,
                    btnLogin,
                )
            }
            6 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                return SettingsTitleListItemBinding.inflate(inflater, parent)
            }
            7 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_title_list_item_2, parent, false)
                val ivIcon = ViewLookup.findChildViewById(rootView, R.id.icon) as ImageView? ?: return rootView.resources.missingId(R.id.icon)
                val txtSubtitle = ViewLookup.findChildViewById(rootView, R.id.txt_subtitle) as TextView? ?: return rootView.resources.missingId(R.id.txt_subtitle)
                val txtTitle = ViewLookup.findChildViewById(rootView, R.id.txt_title) as TextView? ?: return rootView.resources.missingId(R.id.txt_title)

                return TitleListItemBinding(
                    rootView as android.widget.LinearLayout,
                    ivIcon,
                    txtSubtitle,
                    txtTitle,
                )
            }
            8 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_divider_list_item, parent, false)
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }

                return M7(
                    rootView as android.widget.FrameLayout,
                    2,
                )
            }
            9 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_checkable_list_item, parent, false)
                // The id named checkbox is read as an ImageView, so the layout must declare an
                // ImageView there, not a CheckBox.
                val checkBox = ViewLookup.findChildViewById(rootView, R.id.checkbox) as ImageView? ?: return rootView.resources.missingId(R.id.checkbox)
                val dragZone = ViewLookup.findChildViewById(rootView, R.id.drag_zone) as ImageView? ?: return rootView.resources.missingId(R.id.drag_zone)
                val icon = ViewLookup.findChildViewById(rootView, R.id.icon) as ImageView? ?: return rootView.resources.missingId(R.id.icon)
                val txtDescription = ViewLookup.findChildViewById(rootView, R.id.txt_description) as TextView? ?: return rootView.resources.missingId(R.id.txt_description)
                val txtTitle = ViewLookup.findChildViewById(rootView, R.id.txt_title) as TextView? ?: return rootView.resources.missingId(R.id.txt_title)

                return CheckableListItemBinding(
                    rootView as android.widget.LinearLayout,
                    checkBox,
                    dragZone,
                    icon,
                    txtDescription,
                    txtTitle,
                )
            }
            10 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_custom_page_list_item, parent, false)
                val deleteBtn = ViewLookup.findChildViewById(rootView, R.id.btn_delete) as ImageView? ?: return rootView.resources.missingId(R.id.btn_delete)
                val checkBox = ViewLookup.findChildViewById(rootView, R.id.checkbox) as ImageView? ?: return rootView.resources.missingId(R.id.checkbox)
                val dragZone = ViewLookup.findChildViewById(rootView, R.id.drag_zone) as ImageView? ?: return rootView.resources.missingId(R.id.drag_zone)
                val icon = ViewLookup.findChildViewById(rootView, R.id.icon) as ImageView? ?: return rootView.resources.missingId(R.id.icon)
                val txtTitle = ViewLookup.findChildViewById(rootView, R.id.txt_title) as TextView? ?: return rootView.resources.missingId(R.id.txt_title)

                return CustomPageListItemBinding(
                    rootView as android.widget.LinearLayout,
                    deleteBtn,
                    checkBox,
                    dragZone,
                    icon,
                    txtTitle,
                )
            }
            11 -> {
                // The casts still enforce an Int and a String even though the result is always
                // Unit.
                val isSelected = p1 as Int
                val disableReason = p2 as String

                return Unit
            }
            12 -> {
                val position = p1 as Int
                val item = p2 as FuelPriceRecord

                // The result comes from the record alone; the position does not change it.
                return item.id
            }

            13 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup
                val rootView = inflater.inflate(R.layout.item_settings_style, parent, false)
                val imageView = ViewLookup.findChildViewById(rootView, R.id.image) as ImageView? ?: return rootView.resources.missingId(R.id.image)
                val ivSelected = ViewLookup.findChildViewById(rootView, R.id.iv_selected) as ImageView? ?: return rootView.resources.missingId(R.id.iv_selected)
                val viewTopLine = ViewLookup.findChildViewById(rootView, R.id.top_line) as View? ?: return rootView.resources.missingId(R.id.top_line)
                val viewTopLineLeftSide = ViewLookup.findChildViewById(rootView, R.id.top_line_left_side) as View? ?: return rootView.resources.missingId(R.id.top_line_left_side)
                val viewTopLineRightSide = ViewLookup.findChildViewById(rootView, R.id.top_line_right_side) as View? ?: return rootView.resources.missingId(R.id.top_line_right_side)
                val title = ViewLookup.findChildViewById(rootView, R.id.txt_title) as TextView? ?: return rootView.resources.missingId(R.id.txt_title)

                return StyleItemBinding(
                    rootView as android.widget.LinearLayout,
                    imageView,
                    ivSelected,
                    viewTopLine,
                    viewTopLineLeftSide,
                    viewTopLineRightSide,
                    title,
                )
            }
            14 -> {
                val x = p1 as Boolean
                val y = p2 as ContextElement

                // The Boolean passes through unchanged whatever the element.
                return x
            }
            15 -> {
                val x = p1 as CoroutineContext
                val y = p2 as ContextElement

                return x.plus(y)
            }
            16 -> {
                val x = p1 as CoroutineContext
                val y = p2 as ContextElement

                return x.plus(y)
            }
            17 -> {
                val x = p1 as String

                return Unit
            }
            18 -> {
                val index = p1 as Int
                val element = p2 as ContextElement

                // Folding from 0 adds one per element of any type, so a context of three elements
                // yields 3.
                return index + 1
            }
            19 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup
                return SettingsItemBinding.inflate(inflater, parent)
            }
            20 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup
                return SettingsItemBinding.inflate(
                    inflater,
                    parent
                )
            }

            21 -> {
                val context = p1
                val element = p2 as ContextElement

                if (element is ThreadLocalElement<*>) {
                    // A non-Int context here means one thread-local element is already held.
                    return ((context as? Int) ?: 1)
                        .let { if (it == 0) element else it + 1 }
                }

                // Counts ThreadLocalElement entries when folded from 0. With exactly one, the
                // result is the element itself; with two or more, it is an Int. A non-Int
                // accumulator is an element already found and counts as 1. Folding 0 over
                // [A(thread-local), B, C(thread-local)] gives A, then A (B is skipped), then 2.
                return context
            }
            22 -> {
                val found = p1 as ThreadLocalElement<*>?
                val element = p2 as ContextElement

                // Keeps the first ThreadLocalElement met during the fold; any later ones are
                // passed over. The result is null when the context holds none.
                return found ?: (element as? ThreadLocalElement<*>)
            }
            23 -> {
                val acc = p1 as DispatchBuffer
                val element = p2 as ContextElement

                // Each ThreadLocalElement writes its updated value and itself at the same index,
                // so tlValues[i] always pairs with tlKeys[i]. The index is read before it is
                // bumped, and both writes use that read value. The arrays must hold at least as
                // many slots as there are thread-local elements, or the write throws
                // ArrayIndexOutOfBoundsException.
                if (element is ThreadLocalElement<*>) {
                    val updated = element.updateThreadLocal(acc.buffer)

                    val index = acc.index
                    acc.tlValues[index] = updated
                    acc.index = index + 1

                    acc.tlKeys[index] = element
                }

                return acc
            }
            24 -> {
                val a = p1 as AppInfo
                val b = p2 as AppInfo

                // String.compareTo is case-sensitive and compares by UTF-16 code unit, so "Zoo"
                // sorts before "apple".
                return a.name.compareTo(b.name)
            }

            25 -> {
                val cls = p1 as kotlin.reflect.KClass<*>
                val paramTypes = p2 as List<*>

                // A null result from the lookup throws NullPointerException here. A null result
                // from createSerializer is returned as null; in branch 26 it skips the wrapping.
                val nestedSerializers = ComposeUtils.getSerializersForTypes(
                    SharedCacheHolder.cache,
                    paramTypes,
                    true,
                )!!

                return ComposeUtils.createSerializer(
                    cls,
                    nestedSerializers,
                    DeviceSerializer(0, paramTypes),
                )
            }

            26 -> {
                val cls = p1 as kotlin.reflect.KClass<*>
                val paramTypes = p2 as List<*>

                val nestedSerializers = ComposeUtils.getSerializersForTypes(
                    SharedCacheHolder.cache,
                    paramTypes,
                    true,
                )!!

                // Same as branch 25, except for the mode value 1 and the wrapping of a non-null
                // result.
                return ComposeUtils.createSerializer(
                    cls,
                    nestedSerializers,
                    DeviceSerializer(1, paramTypes),
                )?.let { ru.evtatia.sdk.kassa.payments.api.a_2.A(it) }

            }

            27 -> {
                val c = p1 as Composer
                val changed = p2 as Int

                UiHelpers.drawProgressPlaceholder(c, ComposeRuntime.changedFlags(1))
                return Unit
            }

            28 -> {
                val message = p1 as String
                val tr = p2 as Throwable

                // The tag is fixed, so every message logged through this branch appears under it.
                Logger.e("CanBusEventProviderV2", message, tr)
                return Unit
            }
            else -> {
                val savedState = p1 as NavSavedState
                val currentBackStack = p2 as NavRestoreState

                // Builds the controller state bundle step by step. Each step reuses the bundle
                // from earlier steps or creates one only when it has something to add. When every
                // source is empty and no deep link was handled, the result is null.
                val baseline = currentBackStack.impl

                val stateList = ArrayList<String>()
                val navigatorState123 = BundleBuilder.bundleOf()
                for ((key, value) in MapUtils.toMap(baseline.navigatorProvider.navigators)) {
                    // No navigator contributes saved state here, so no name is collected.
                }
                val outSavedState = if (stateList.isEmpty()) {
                    null
                } else {
                    val bundle = BundleBuilder.bundleOf()
                    StateWriter.putStringList(navigatorState123, "android-support-nav:controller:navigatorState:names", stateList)
                    StateWriter.putBundle(bundle, "android-support-nav:controller:navigatorState", navigatorState123)
                    bundle
                }
                // An empty back stack leaves the previous result as it was, which may be null.
                val backStack = baseline.backQueue
                val outSavedState2 = if (backStack.isEmpty()) {
                    outSavedState
                } else {
                    val bundle = outSavedState ?: BundleBuilder.bundleOf()
                    // One bundle per back stack entry, in queue order. Missing arguments are
                    // stored as an empty bundle, so the args key is always present. The view-model
                    // state is written into a fresh bundle before it is attached.
                    val argsBundlesList = backStack.map {
                        val destintationId = it.info.destination.destinationId
                        val storeState = it.stateHolder.arguments()
                        val viewModelStore = it.stateHolder.savedStateController as StateSaver
                        val viewModelStateBundle = BundleBuilder.bundleOf().also { bundle ->
                            viewModelStore.save(bundle)
                        }
                        BundleBuilder.bundleOf().also { entryBundle ->
                            StateWriter.putString("nav-entry-state:id", it.uuid, entryBundle)
                            entryBundle.putInt("nav-entry-state:destination-id", destintationId)
                            StateWriter.putBundle(entryBundle, "nav-entry-state:args", storeState ?: BundleBuilder.bundleOf())
                            StateWriter.putBundle(entryBundle, "nav-entry-state:saved-state", viewModelStateBundle)
                        }
                    }
                    bundle.apply {
                        putParcelableArrayList("android-support-nav:controller:backStack", ArrayList(argsBundlesList))
                    }
                }
                // Keys are expected to be numbers and values strings or null; anything else throws
                // ClassCastException.
                val currentData = baseline.backStackMap
                val outSavedState3 = if (currentData.isEmpty()) {
                    outSavedState2
                } else {
                    val bundle = outSavedState2 ?: BundleBuilder.bundleOf()

                    // The array and the list are filled in the map's iteration order with the
                    // shared counter i, so destIds[i] pairs with backStackIds[i]. A null value is
                    // stored as "" so both have the same length. {5→"a", 7→null} becomes [5, 7]
                    // and ["a", ""].
                    val destIdArr = IntArray(currentData.size)
                    val backStackIdsList = ArrayList<String>()
                    var i = 0

                    currentData.forEach { el ->
                        val id = (el.key as Number).toInt()
                        val value = el.value as String?

                        destIdArr[i] = id
                        backStackIdsList.add(value ?: "")

                        i++
                    }

                    bundle.apply {
                        bundle.putIntArray(
                            "android-support-nav:controller:backStackDestIds",
                            destIdArr,
                        )
                        StateWriter.putStringList(
                            bundle,
                            "android-support-nav:controller:backStackIds",
                            backStackIdsList,
                        )
                    }
                }
                val backStackOfPreviousGraphs = baseline.backStackStates
                val outSavedState4 = if (backStackOfPreviousGraphs.isEmpty()) {
                    outSavedState3
                } else {
                    val bundle = outSavedState3 ?: BundleBuilder.bundleOf()
                    val previousGraphKeys = ArrayList<String>()

                    // Each previous graph's entries go under a key ending in its name, for example
                    // "…backStackStates:home". The key list written afterwards is what lets a
                    // reader find them. Unlike args, saved-state here may be null.
                    backStackOfPreviousGraphs.forEach { el ->
                        val key = el.key as String
                        val list = el.value
                        previousGraphKeys += key

                        val argsBundlesList = list.map {
                            val navEntryState = it.state
                            BundleBuilder.bundleOf().also { entryBundle ->
                                StateWriter.putString("nav-entry-state:id", navEntryState.entryId as String?, entryBundle)
                                entryBundle.putInt("nav-entry-state:destination-id", navEntryState.destId)
                                StateWriter.putBundle(entryBundle, "nav-entry-state:args", (navEntryState.args as Bundle?) ?: BundleBuilder.bundleOf())
                                StateWriter.putBundle(entryBundle, "nav-entry-state:saved-state", navEntryState.savedState as Bundle?)
                            }
                        }

                        // Each entry bundle carries the same keys as a live back stack entry, so
                        // both can be read the same way.
                        bundle.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$key",
                            ArrayList(argsBundlesList),
                        )
                    }
                    bundle.apply {
                        StateWriter.putStringList(
                        bundle,
                        "android-support-nav:controller:backStackStates",
                        previousGraphKeys)
                    }
                }
                // The flag is written only when true, so its absence means false. It forces a
                // bundle to exist even if nothing else was saved.
                return if (currentBackStack.deepLinkHandled) {
                        val bundle = outSavedState4 ?: BundleBuilder.bundleOf()
                        bundle.apply {
                            putBoolean("android-support-nav:controller:deepLinkHandled", currentBackStack.deepLinkHandled)
                        }
                }
                else {
                    outSavedState4
                }
            }
        }
    }
}
