/*
 * A single-argument function object whose behaviour is chosen by an integer code, so one class
 * serves as many different callbacks. These include list clicks, form updates, navigation,
 * permission requests, widget updates and building serialization descriptors. The captured
 * controller and the incoming value are cast inside each branch, so each code works only with the
 * pair it was built for. Some branches act and return Unit, while others compute and return a
 * value. ClickListener code 3 and its fallback invoke it with a holder's item, and branch 6 binds
 * holders to DispatchLambda objects that capture a ScreenActionHandler.
 */
package app.ui.actions

import android.appwidget.AppWidgetHostView
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.adapter.BindingViewHolder
import app.auth.compose.DispatchLambda
import app.car.CarScreenController
import vehicle.display.CarEvent
import app.lights.CarLightsState
import app.common.LoggingExceptionHandler
import app.composable.ComposableBlock
import app.contenttypes.ContentTypeLambda
import app.donations.AmountError
import app.donations.AmountErrorReason
import app.donations.AmountOutOfRange
import app.donations.DonationFormState
import donations.DonationsFragment
import app.effects.DisposeAction
import app.effectscope.EffectScope
import app.widget5.WidgetHostController
import app.hosting.WidgetHostListener
import app.input.IndexOption
import app.input.PlayerState
import app.keyboard.KeyActionScope
import app.keyboard.control.DelegatingKeyboardController
import app.keyboard.control.KeyboardController
import app.keys.ItemKeyLambda
import app.launcher.LauncherActions
import app.lazylist.LazyItemsScope
import app.listkeys.ItemKeyAdapter
import app.logs.LogOpenJob
import app.logs.SettingsLogFragment
import app.logs.SettingsLogState
import app.ui.options.SettingsLogViewModel
import app.logs.list.LogClickAction
import app.markup.MarkupParser
import app.markup.MarkupToken
import app.navigation.ExternalScreen
import app.navigation.SettingsScreen
import app.navigation.SystemSettingsScreen
import app.permissions.PermissionsFragment
import app.permissions.PermissionsViewModel
import app.prefs.WidgetSettings
import app.products.ProductDetailsScreen
import app.products.ProductSelectJob
import app.products.ProductsFragment
import app.products.ProductsViewModel
import app.addpurchase.AddPurchaseViewModel
import app.addpurchase.OnOrderIdChanged
import app.relay.PlayerStateRelay
import app.routing.ScreenRouter
import app.sections.SectionItemContent
import app.sections.SectionListState
import app.serial.BaseClassSerializer
import app.serial.DescriptorProvider
import app.serial.ThreePartSerializer
import app.serial.descriptors.Descriptor
import app.serial.descriptors.DescriptorBuilder
import app.serial.descriptors.DescriptorImpl
import app.serial.descriptors.DescriptorKinds
import app.serial.internal.ElementSerializer
import app.serial.internal.GeneratedDescriptor
import app.serial.internal.SerializerWrapper
import app.serial.internal.SingletonSerializer
import app.serial.internal.TextSerializer
import app.shortcuts.ShortcutSelectJob
import app.shortcuts.ShortcutsFragment
import app.shortcuts.ShortcutsViewModel
import app.state.EventStream
import app.text.Match
import app.text.MatchGroups
import app.toggles.ToggleClickAction
import app.widget.WidgetUpdater
import com.bumptech.glide.d_2
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import product.ProductUiItem
import settings.items.LogFileUiItem
import settings.items.PermissionUiItem
import settings.items.ShortcutUiItem

/**
 * controller is fixed at construction and screen picks the branch. Because the class is itself an
 * (Any?) -> Any?, an instance can be stored anywhere such a callback is expected.
 */
class ScreenActionHandler(
    val controller: Any?,
    val screen: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        // Branches 8, 11, 19, 20, 23, 24, 26 and 28 return a computed value, and branch 11 may
        // return null. All other branches return Unit after their side effect.
        when(screen) {
            0 -> {
                val position = value as Int
                val viewModel = (controller as RestoredBaseline).viewModel()
                // IndexOption is sent only when permissions report granted. Otherwise the position
                // is dropped with no feedback.
                if (viewModel.permissions.isGranted()) {
                    viewModel.commandBus.send(IndexOption(position))
                }
                return Unit
            }
            1 -> {
                // The cast only checks the type, and the exception's details are not kept. Any
                // IOException simply sets hasErrors on the cache.
                value as IOException
                (controller as JournalCache).hasErrors = true
                return Unit
            }
            2 -> {
                val event = value as CarEvent
                val state = (controller as CarScreenController).state
                val current = state.value as CarLightsState
                // copy keeps every other CarLightsState field and takes only mode, level and color
                // from the event. The state is replaced with a new value rather than changed in
                // place.
                state.value = current.copy(mode = event.mode, level = event.level, color = event.color)
                return Unit
            }
            3 -> {
                value as KeyActionScope
                // A null controller leaves the keyboard alone. A non-null one must be a
                // DelegatingKeyboardController for hide() to run.
                val keyboard = controller as KeyboardController?
                if (keyboard != null) {
                    (keyboard as DelegatingKeyboardController).hide()
                }
                return Unit
            }
            4 -> {
                // Each new order id string is forwarded to the view model as an OnOrderIdChanged
                // action.
                val id = value as String
                (controller as AddPurchaseViewModel).onAction(OnOrderIdChanged(id))
                return Unit
            }
            5 -> {
                val log = value as LogFileUiItem
                val viewModel = (controller as SettingsLogFragment).viewModel as SettingsLogViewModel
                val fileName = log.fileName
                val state = viewModel.state
                val current = state.value as SettingsLogState
                // isLoading is set before the launch, so the state already shows loading while
                // LogOpenJob runs on the io dispatcher. The job receives the view model and the
                // chosen file name.
                state.value = current.copy(isLoading = true)
                viewModel.viewModelScope.launch(viewModel.dispatchers.io, block = LogOpenJob(viewModel, fileName, null))
                return Unit
            }
            6 -> {
                val item = value as BindingViewHolder
                val controller2 = controller as ScreenActionHandler
                // Branches 6, 7, 13 and 14 bind the holder to a DispatchLambda. Each passes its
                // own selector (6, 10, 15 or 16) plus the holder and this branch's controller.
                item.bind(DispatchLambda(6, item, controller2))
                return Unit
            }
            7 -> {
                val item = value as BindingViewHolder
                val controller2 = controller as LogClickAction
                item.bind(DispatchLambda(10, item, controller2))
                return Unit
            }
            8 -> {
                val index = value as Int
                // Returns the group at the given index. Behaviour for a missing group is whatever
                // MatchGroups.get does.
                return (controller as MatchGroups).get(index)
            }
            9 -> {
                val appDelegate = value as LazyItemsScope
                val listState = controller as SectionListState
                val delegates = listState.entries
                // The item count, key adapter, content-type lambda and item content all read the
                // same entries list, so keys, types and content line up by position.
                val itemKey = ItemKeyLambda(0.toByte(), 12)
                appDelegate.items(
                    delegates.size,
                    ItemKeyAdapter(3, itemKey, delegates),
                    ContentTypeLambda(3, delegates),
                    ComposableBlock(SectionItemContent(0, delegates, listState), -1091073711, true)
                )
                return Unit
            }
            // value!! throws NullPointerException for a null value, so only non-null values are
            // published.
            10 -> {
                (controller as EventStream).publish(value!!)
                return Unit
            }
            11 -> {
                val nheader = value as Match
                val key = controller as LinkedHashMap<*, *>
                // Group 1 is looked up in the map. An unknown name gives a null index, and the
                // branch returns null with no token. With a map {"b" to 0} and groups ["…", "b",
                // "x"], the result is MarkupToken(0, "x") after unescaping group 2.
                val index = key[nheader.groupValues()[1]] as Int?
                var token: MarkupToken? = null
                if (index != null) {
                    MarkupParser.pattern
                    val text = MarkupParser.unescape(nheader.groupValues()[2] as String)
                    token = MarkupToken(index, text)
                }
                return token
            }
            12 -> {
                val item = value as ShortcutUiItem
                val slot = (controller as ShortcutsFragment).viewModel as ShortcutsViewModel
                val scope = slot.viewModelScope
                // Launched in viewModelScope with a LoggingExceptionHandler in the coroutine
                // context. The job receives the view model and the chosen shortcut item.
                scope.launch(LoggingExceptionHandler(CoroutineExceptionHandler, 6), block = ShortcutSelectJob(slot, item, null))
                return Unit
            }
            13 -> {
                val item = value as BindingViewHolder
                val controller2 = controller as ToggleClickAction
                item.bind(DispatchLambda(15, item, controller2))
                return Unit
            }
            14 -> {
                val item = value as BindingViewHolder
                val controller2 = controller as ToggleClickAction
                item.bind(DispatchLambda(16, item, controller2))
                return Unit
            }
            15 -> {
                // The router is fetched through get() at call time, and the route string is
                // wrapped in ExternalScreen.
                val route = value as String
                ((controller as LauncherActions).router.get() as ScreenRouter).navigateTo(ExternalScreen(route))
                return Unit
            }
            16 -> {
                val item = value as PermissionUiItem
                val slot = (controller as PermissionsFragment).viewModel as PermissionsViewModel
                val action = item.type
                // 100 is the closing item; the others request one permission or settings screen each
                if (action != 100) {
                    val router = slot.permissionRequests
                    val screenRouter = slot.router
                    // Codes 0, 1, 2 and 4 open settings screens through the router. Codes 3, 5 and
                    // 6 publish arrays of permission names to permissionRequests; for example,
                    // code 3 publishes both location permissions in one array. Any other code does
                    // nothing.
                    when (action) {
                        0 -> screenRouter.navigateTo(SettingsScreen("android.settings.action.MANAGE_WRITE_SETTINGS", 2))
                        1 -> screenRouter.navigateTo(SettingsScreen("android.settings.action.MANAGE_OVERLAY_PERMISSION", 1))
                        2 -> screenRouter.navigateTo(ExternalScreen("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", 1))
                        3 -> router.publish(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                        4 -> screenRouter.navigateTo(SystemSettingsScreen())
                        5 -> router.publish(arrayOf("android.permission.READ_PHONE_STATE"))
                        6 -> router.publish(arrayOf("android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"))
                    }
                } else {
                    // Only code 100 reaches here; it finishes the screen flow instead of
                    // requesting anything.
                    slot.screenFlow.finish()
                }
                return Unit
            }
            17 -> {
                val event = value as PlayerState
                val handler = controller as PlayerStateRelay
                // The updater is resolved and called only when the widget settings report enabled.
                // When disabled, the player state is dropped.
                if ((handler.widgetSettings.get() as WidgetSettings).isEnabled()) {
                    (handler.widgetUpdater.get() as WidgetUpdater).update(event)
                }
                return Unit
            }
            18 -> {
                val payload = value as String
                val controller2 = controller as DonationsFragment
                val checker = controller2.router
                controller2.donationsNavigationApi
                // The payload string becomes ProductDetailsScreen's first argument, with 0 as the
                // second.
                checker.navigateTo(ProductDetailsScreen(payload, 0))
                return Unit
            }
            19 -> {
                val field = value as DonationFormState
                val range = (controller as AmountOutOfRange).range
                val min = range.min
                // Returns a new form state, leaving the input untouched. For example, a range with
                // min 10 and max 500 gives minAmount 10, maxAmount 500 and a MISMATCH error, with
                // all other fields kept.
                return field.copy(
                    minAmount = min,
                    maxAmount = range.max,
                    error = AmountError(AmountErrorReason.MISMATCH)
                )
            }
            20 -> {
                value as Context
                val view = controller as AppWidgetHostView
                // The host view is detached from its parent when that parent is a ViewGroup, and
                // then returned. Android throws if a view that still has a parent is added
                // elsewhere, so detaching first lets the caller attach it again.
                val parent = view.parent
                val vg = (parent as? ViewGroup)
                vg?.removeView(view)
                return view
            }
            21 -> {
                val target = value as DescriptorBuilder
                val managers = emptyList<Annotation>()
                var annotations: List<Annotation>? = null
                if (((controller as ThreePartSerializer).second as SerializerWrapper).element as ElementSerializer? != null) {
                    annotations = managers
                }
                target.annotations = annotations ?: managers
                return Unit
            }
            22 -> {
                val target = value as DescriptorBuilder
                val serializer = controller as BaseClassSerializer
                // The descriptor gets two elements in order: "type", with a text descriptor, then
                // "value", a contextual descriptor named after the base class. For example, base
                // class Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(target, "type", TextSerializer.descriptor)
                DescriptorBuilder.element(
                    target,
                    "value",
                    d_2.u(
                        "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName()}>",
                        DescriptorKinds.CONTEXTUAL,
                        arrayOf<Descriptor>()
                    )
                )
                // The builder's annotations are set to an empty list after both elements are
                // added.
                target.annotations = emptyList()
                return Unit
            }
            23 -> {
                value as EffectScope
                // Returns a DisposeAction that wraps the controller with code 9. The EffectScope
                // argument is only type-checked; branch 24 does the same with code 10.
                return DisposeAction(controller as WidgetHostController, 9)
            }
            24 -> {
                value as EffectScope
                return DisposeAction(controller as WidgetHostListener, 10)
            }
            25 -> {
                val action = value as ProductUiItem
                val viewModel = (controller as ProductsFragment).viewModel as ProductsViewModel
                // Launched in viewModelScope with no extra context. The job receives the view
                // model and the selected product.
                viewModel.viewModelScope.launch(block = ProductSelectJob(viewModel, action, null))
                return Unit
            }
            26 -> {
                val index = value as Int
                val desc = controller as DescriptorImpl
                // Formats one element as "name: serialName". For example, element "id" whose
                // descriptor is named "kotlin.Int" gives "id: kotlin.Int".
                return desc.elementNames[index] + ": " + desc.elementDescriptors[index].serialName()
            }
            27 -> {
                val target = value as DescriptorBuilder
                // Copies the singleton serializer's annotations onto the builder as they are.
                target.annotations = (controller as SingletonSerializer).annotations
                return Unit
            }
            28 -> {
                val index = value as Int
                val desc = controller as GeneratedDescriptor
                // Same format as branch 26, but the element descriptor is read through
                // elementDescriptor(index).
                return desc.elementNames[index] + ": " + desc.elementDescriptor(index).serialName()
            }
            else -> {
                // Every code not listed, such as 29 or a negative number, builds a three-element
                // descriptor here. The elements are added as first, second, third, so their
                // indices are 0, 1 and 2 in that order.
                val target = value as DescriptorBuilder
                val serializer = controller as ThreePartSerializer
                DescriptorBuilder.element(target, "first", (serializer.first as DescriptorProvider).descriptor)
                DescriptorBuilder.element(target, "second", serializer.second.descriptor)
                DescriptorBuilder.element(target, "third", (serializer.third as DescriptorProvider).descriptor)
                return Unit
            }
        }
    }
}
