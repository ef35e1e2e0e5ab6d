/*
 * Routes a two-argument call to one of many unrelated behaviours, chosen by the index fixed at
 * construction. Most branches take a LayoutInflater and a parent ViewGroup, inflate a settings
 * list-item layout without attaching it, look up each required child by id and wrap the views in a
 * binding object; a missing child aborts through missingId. The other branches work on coroutine
 * context elements, compare app entries, build kotlinx.serialization serializers, draw a Compose
 * placeholder, log an error or save navigation state. Each branch casts both arguments with as, so
 * the caller must pass the types that branch expects or get an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import app.launcher2.AppInfo
import databinding.CarAbilitiesBinding
import databinding.CarInfoBinding
import databinding.CarOptionsBinding
import binding.CheckableListItemBinding
import binding.CustomPageListItemBinding
import binding.RootUserNotAuthBinding
import binding.SelectCarImageBinding
import binding.SettingsItemBinding
import binding.StyleItemBinding
import binding.TitleListItemBinding
import kotlinx.serialization.modules.EmptySerializersModule
import app.ui.helpers.UiHelpers
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext
import fuel.FuelPriceRecord
import functional.BiTransformer
import ui.binding.SettingsTitleListItemBinding
import androidx.navigation.NavController
import spay.payment.DividerBinding
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.core.logger.Logger
import androidx.compose.runtime.updateChangedFlags
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.coroutines.internal.ThreadStates
import kotlinx.coroutines.ThreadContextElement as ThreadLocalElement
import views.ViewLookup

/**
 * Returns Nothing so it can stand on the right of an elvis inside a branch; getResourceName puts
 * the id's resource name, not its number, into the message, and itself throws
 * Resources.NotFoundException if the id is unknown to these resources.
 */
private fun Resources.missingId(id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + getResourceName(id))

/**
 * marker is never read and only gives the primary constructor a signature distinct from the Int
 * one; index picks the branch in invoke, and as a JvmField it is exposed as a plain public field.
 * Indices 0 through 28 each have a branch; every other value, negatives included, reaches else,
 * which saves p2's NavController state.
 */
class SettingsViewDispatcher(@Suppress("UNUSED_PARAMETER") marker: Byte, @JvmField val index: Int) : BiTransformer, Function2<Any?, Any?, Any?> {

    // Always selects the Compose placeholder branch, whatever is passed.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(0, 27)

    // The result type depends on index, so callers must know which instance they hold. Inflating
    // branches pass attachToRoot false, so the returned root has no parent yet and adding it to
    // one is left to the caller.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            // Children are checked in the order written and the first absent one throws, so later
            // ids are not reported; the root must be a FrameLayout or the final cast throws
            // ClassCastException.
            0 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_select_car_image, parent, false)
                // A view found under this id but of another class fails the cast with
                // ClassCastException instead of reaching missingId; only a null lookup result
                // takes the elvis path.
                val carIv = ViewLookup.findChildViewById(rootView, R.id.iv_car) as ImageView? ?: return rootView.resources.missingId(R.id.iv_car)
                val flipIv = ViewLookup.findChildViewById(rootView, R.id.iv_flip) as ImageView? ?: return rootView.resources.missingId(R.id.iv_flip)
                val selectedIv = ViewLookup.findChildViewById(rootView, R.id.iv_selected) as ImageView? ?: return rootView.resources.missingId(R.id.iv_selected)
                val viewSelected = ViewLookup.findChildViewById(rootView, R.id.selected_view) as View? ?: return rootView.resources.missingId(R.id.selected_view)

                return SelectCarImageBinding(
                    rootView as android.widget.FrameLayout,
                    carIv,
                    flipIv,
                    selectedIv,
                    viewSelected,
                )
            }
            // Four TextViews are required under a LinearLayout root; the same
            // abort-on-first-missing rule applies.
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
            // Only two CheckBoxes are needed; a root that is not a LinearLayout fails the cast at
            // construction.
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

                // Nine ids are looked up, from brand_container through year_container, and the
                // first missing one decides which resource name the exception reports.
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

                // Eight children are passed in constructor order, which must match
                // CarInfoBinding's parameter order, since several share the TextView type and a
                // swap would still compile.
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

            // Delegates the whole lookup to SettingsTitleListItemBinding.inflate; index 6 makes
            // the same call, so both indices yield the same binding type.
            4 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                return SettingsTitleListItemBinding.inflate(inflater, parent)
            }
            // Needs only the login button, read as a Button, under a LinearLayout root.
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
            // Unlike 4 and 6, builds TitleListItemBinding by hand from the _2 layout, needing
            // icon, subtitle and title.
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
            // No children are looked up; DividerBinding gets the FrameLayout root and the constant
            // 2 passed through unchanged.
            8 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_divider_list_item, parent, false)
                // Guards the root before the cast: a null here throws NullPointerException with
                // the message rootView rather than a cast error.
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }

                return DividerBinding(
                    rootView as android.widget.FrameLayout,
                    2,
                )
            }
            // Five children; the checkbox id is read as an ImageView, not a CheckBox, so the
            // layout must hold an ImageView there.
            9 -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup

                val rootView = inflater.inflate(R.layout.item_settings_checkable_list_item, parent, false)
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
            // Like 9 but with btn_delete, also an ImageView, in place of txt_description;
            // CustomPageListItemBinding takes them in the order shown.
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
            // The casts are the only work: other types or null throw, and otherwise the result is
            // Unit.
            11 -> {
                val isSelected = p1 as Int
                val disableReason = p2 as String

                return Unit
            }
            // Returns the record's id; position is cast, so it must be an Int, but is not
            // otherwise used.
            12 -> {
                val position = p1 as Int
                val item = p2 as FuelPriceRecord

                return item.id
            }

            // Six children, including three plain Views for the top line and its two sides, under
            // a LinearLayout root.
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
            // Returns the Boolean accumulator unchanged; p2 only has to be a context element.
            14 -> {
                val x = p1 as Boolean
                val y = p2 as ContextElement

                return x
            }
            // CoroutineContext.plus replaces any element already held under the same key, so
            // adding a second dispatcher to a context keeps only the new one.
            15 -> {
                val x = p1 as CoroutineContext
                val y = p2 as ContextElement

                return x.plus(y)
            }
            // Identical to 15.
            16 -> {
                val x = p1 as CoroutineContext
                val y = p2 as ContextElement

                return x.plus(y)
            }
            // Only checks that p1 is a String; p2 is not touched and the result is Unit.
            17 -> {
                val x = p1 as String

                return Unit
            }
            // Counts elements when used as a CoroutineContext.fold operation: starting from 0 over
            // three elements gives 1, 2, then 3.
            18 -> {
                val index = p1 as Int
                val element = p2 as ContextElement

                return index + 1
            }
            // Branches 19 and 20 make the same SettingsItemBinding.inflate call.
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

            // As a fold operation starting from 0, this counts ThreadContextElements: the first
            // one met is returned itself, the next makes the as? Int cast fail so the count
            // restarts at 1 and yields 2, and a third gives 3. Other elements leave the
            // accumulator as it was, so a context with exactly one such element yields that
            // element and one with none yields 0.
            21 -> {
                val context = p1
                val element = p2 as ContextElement

                if (element is ThreadLocalElement<*>) {
                    return ((context as? Int) ?: 1)
                        .let { if (it == 0) element else it + 1 }
                }

                return context
            }
            // Keeps the first ThreadContextElement met: once found is non-null it is returned as
            // is, else p2 if it is one, else null.
            22 -> {
                val found = p1 as ThreadLocalElement<*>?
                val element = p2 as ContextElement

                return found ?: (element as? ThreadLocalElement<*>)
            }
            // acc must be non-null or the !! throws. For each ThreadContextElement,
            // updateThreadContext applies the element to the current thread and returns the
            // previous state, which ThreadStates.append stores with the element; acc is returned
            // so one state object collects every element in order.
            23 -> {
                val acc = p1!! // kotlinx-coroutines' ThreadState, private to its file: through ThreadStates
                val element = p2 as ContextElement

                if (element is ThreadLocalElement<*>) {
                    val updated = element.updateThreadContext(ThreadStates.context(acc))

                    ThreadStates.append(acc, element, updated)
                }

                return acc
            }
            // Orders two AppInfo entries by label: the result is negative, zero or positive as a's
            // label sorts before, equal to or after b's.
            24 -> {
                val a = p1 as AppInfo
                val b = p2 as AppInfo

                return a.label.compareTo(b.label)
            }

            // Builds one serializer per entry of paramTypes from an empty module, so no contextual
            // registrations are consulted; !! throws if that returns null.
            // parametrizedSerializerOrNull then combines them for cls, and its lambda reads
            // paramTypes[0], so an empty list throws IndexOutOfBoundsException if that lambda
            // runs.
            25 -> {
                val cls = p1 as kotlin.reflect.KClass<*>
                val paramTypes = p2 as List<KType>

                val nestedSerializers = EmptySerializersModule().serializersForParameters(
                    paramTypes,
                    true,
                )!!

                return (cls as kotlin.reflect.KClass<Any>).parametrizedSerializerOrNull(
                    nestedSerializers,
                ) { paramTypes[0].classifier }
            }

            // Same as 25, then wraps a non-null result with nullable so it also accepts null
            // values; a null result stays null.
            26 -> {
                val cls = p1 as kotlin.reflect.KClass<*>
                val paramTypes = p2 as List<KType>

                val nestedSerializers = EmptySerializersModule().serializersForParameters(
                    paramTypes,
                    true,
                )!!

                return (cls as kotlin.reflect.KClass<Any>).parametrizedSerializerOrNull(
                    nestedSerializers,
                ) { paramTypes[0].classifier }?.nullable

            }

            // Draws the placeholder through UiHelpers with updateChangedFlags(1); p2 is cast to
            // Int but not read.
            27 -> {
                val c = p1 as Composer
                val changed = p2 as Int

                UiHelpers.drawProgressPlaceholder(c, updateChangedFlags(1))
                return Unit
            }

            // Logs message and throwable at error level under a fixed tag.
            28 -> {
                val message = p1 as String
                val tr = p2 as Throwable

                Logger.e("CanBusEventProviderV2", message, tr)
                return Unit
            }
            else -> {
                // navigation-runtime's NavController.saveState(), whose body this kind held (the
                // navigator states, back stack, back stack ids and states, deepLinkHandled): the
                // class path's NavController keeps those fields private.
                return (p2 as NavController).saveState()
            }
        }
    }
}
