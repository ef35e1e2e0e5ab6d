/*
 * Implements one shared single-argument function whose behaviour is fixed at construction by
 * caseIndex, with the four constructor slots holding values captured for that case. Each call
 * casts the slots (and, in most cases, the argument) to the types its branch expects, so a slot
 * filled with the wrong type fails with ClassCastException only when invoke runs. Cases 0, 2 and 4
 * read only the captured slots and ignore the argument. Cases 4, 7 and 9 return a built state
 * object, and every other case returns Unit after binding views, updating state or registering
 * navigation.
 */
package app.ui.bindings

import app.auth.ActionRunner
import adapters.BindingHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import binders.BindCallback
import carimage.CarImageCallback
import settings.carinfo.CarInfoActions
import app.custompage2.SettingsActionHandler
import databinding.CustomPageListItemBinding
import databinding.SelectCarImageBinding
import flow.FlowSink
import app.models.weather.ForecastResponse
import app.models.weather.WeatherLocation
import app.launcher.ImageLoaderImpl
import scope.ImageRequest
import settings.items.CarImageUiItem
import settings.items.CustomPageUiItem
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import app.ui.actions.ClickListener
import listitems.ActionHandler
import navhost.NavDestinations
import navstack.BackStackController
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.signIn.f_2
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.k_2
import ru.evtatia.sdk.kassa.payments.model.G_2
import ru.evtatia.sdk.kassa.payments.tokenize.q_2
import ru.evtatia.sdk.kassa.payments.tokenize.s_2
import sheet.MapState
import state.AvailabilityState
import touch.TouchListener
import views.setViewVisible
import weather.WeatherScreenState
import weather.WeatherViewModel

/**
 * Function shared by several call sites; [caseIndex] selects which behaviour runs.
 */
class DelegateLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Unknown caseIndex values are not rejected: any value outside 0 to 9 falls through to the
     * back-stack branch, which casts the argument to NavBackStackEntry.
     */
    override fun invoke(optionValue: Any?): Any? {
        when (caseIndex) {
        // Takes the holder from first rather than the argument. The checkbox selection and the
        // flip view both follow the item's selected flag, while pick visibility follows
        // canFlipImage; tag 1 handles the row click and tag 2 the pick click.
        0 -> {
        val cases: BindingHolder<*> = first as BindingHolder<*>
        val target: SelectCarImageBinding = cases.binding as SelectCarImageBinding
        target.root.setOnClickListener(ClickListener(1, third as CarImageCallback, cases))
        target.checkbox.isSelected = (cases.item() as CarImageUiItem).selected
        target.flip.setViewVisible((cases.item() as CarImageUiItem).selected)
        target.pick.setViewVisible((cases.item() as CarImageUiItem).canFlipImage)
        target.pick.setOnClickListener(ClickListener(2, fourth as CarImageCallback, cases))
        val elements: ImageRequest = (cases.item() as CarImageUiItem).imageRequest
        val input: ImageView = target.image
        (second as ImageLoaderImpl).load(elements, input)
        return Unit
    }
        1 -> {
        // The argument is the holder here, and all four captured handlers plus the holder go into
        // a BindCallback tagged 0, which the holder receives through bind.
        val cont: BindingHolder<*> = optionValue as BindingHolder<*>
        val value: ActionHandler = first as ActionHandler
        val state: CarInfoActions = second as CarInfoActions
        val spec: CarInfoActions = third as CarInfoActions
        val observer: CarInfoActions = fourth as CarInfoActions
        cont.bind(BindCallback(cont, value, state, spec, observer, 0))
        return Unit
    }
        2 -> {
        val status: BindingHolder<*> = first as BindingHolder<*>
        val outputStateFlow: CustomPageListItemBinding = status.binding as CustomPageListItemBinding
        outputStateFlow.title.text = (status.item() as CustomPageUiItem).title
        outputStateFlow.icon.setImageResource((status.item() as CustomPageUiItem).iconId)
        // The checkbox drawable is chosen per bind from isChecked, so a checked item shows
        // ic_checkbox_checked and an unchecked one ic_checkbox_unchecked.
        outputStateFlow.check.setImageResource(if ((status.item() as CustomPageUiItem).isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        outputStateFlow.row.setOnClickListener(ClickListener(5, second as SettingsActionHandler, status))
        outputStateFlow.drag.setOnClickListener(ClickListener(6, third as SettingsActionHandler, status))
        val dispatcher: View = outputStateFlow.handle
        // Both branches set the visibility and the touch listener together, so a previous bind's
        // state on this handle is always replaced rather than left behind.
        if ((status.item() as CustomPageUiItem).isDraggable) {
            dispatcher.setOnTouchListener(TouchListener(1, fourth as SettingsActionHandler, status))
            dispatcher.visibility = View.VISIBLE
        } else  {
            dispatcher.visibility = View.GONE
            dispatcher.setOnTouchListener(null)
        }
        return Unit
    }
        3 -> {
        // The argument is the tap position, and first holds the latest text layout; before any
        // layout exists the tap is ignored.
        val event: Offset = optionValue as Offset
        val currentEvent: MutableState<TextLayoutResult?> = first as MutableState<TextLayoutResult?>
        val intent: TextLayoutResult? = currentEvent.value
        if (intent != null) {
            // Character offset under the tapped position
            val newState: Int = intent.getOffsetForPosition(event)
            // Only annotations tagged "url" that cover exactly that offset are considered, and the
            // first match wins if several overlap.
            val node: AnnotatedString.Range<String>? = (second as AnnotatedString).getStringAnnotations("url", newState, newState).firstOrNull()
            if (node != null) {
                val count: ((Any?) -> Any?)? = third as ((Any?) -> Any?)?
                val updated: String = node.item
                // When a callback is captured in third, it alone receives the annotation's string,
                // and the UriHandler in fourth is used only when third is null.
                if (count != null) {
                    count.invoke(updated)
                } else  {
                    (fourth as UriHandler).openUri(updated)
                }
            }
        }
        return Unit
    }
        4 -> {
        val source: WeatherLocation? = first as WeatherLocation?
        val operation: ForecastResponse = second as ForecastResponse
        val sources: WeatherViewModel = third as WeatherViewModel
        // Each temperature is formatted with the view model's numberFormat and followed by " C",
        // or becomes "---" when absent; for example a maxTemperature of 21.5 with a plain format
        // yields "21.5 C". The location name gets its first letter title-cased in the default
        // locale, and the icon path is prefixed with "https:" with any "64x64" replaced by
        // "128x128".
        return WeatherScreenState(false, false, source?.maxTemperature?.let { it -> sources.numberFormat.format(it) + " C" } ?: "---", source?.minTemperature?.let { it -> sources.numberFormat.format(it) + " C" } ?: "---", operation.current?.temperature?.let { it -> sources.numberFormat.format(it) + " C" } ?: "---", operation.current?.condition?.text, operation.location?.name?.replaceFirstChar { it ->
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }, "https:" + (operation.current?.condition?.icon ?: "").replace("64x64", "128x128"), fourth as ArrayList<Any?>)
    }
        5 -> {
        val response: CountryCallingCode = optionValue as CountryCallingCode
        val providerFlow: FlowSink = third as FlowSink
        val event: MutableState<Any?> = fourth as MutableState<Any?>
        // The runner carries tag 7 and wraps the sink, the chosen calling code and the mutable
        // state, then goes with the map and availability states into the navigation call.
        val update: ActionRunner = ActionRunner(providerFlow, response, event, 7)
        ru.evtatia.sdk.auth.qrAuth.navigation.i.g(first as MapState, second as AvailabilityState, update)
        return Unit
    }
        6 -> {
        val builder: NavGraphBuilder = optionValue as NavGraphBuilder
        val paymentConfirmationContract: ru.evtatia.sdk.auth.utils.i = second as ru.evtatia.sdk.auth.utils.i
        val destination: f_2 = fourth as f_2
        val labels: Config = first as Config
        val launcher: NavHostController = third as NavHostController
        val authInfoContent = ru.evtatia.sdk.auth.qrAuth.navigation.b_2(labels, paymentConfirmationContract, launcher, destination, 0)
        // Registers three routes on the builder in order: AuthInfo, AuthFailure and AuthSuccess.
        // The config and destination captured here are shared by the info and success screens.
        NavDestinations.addComposable(builder, QrAuthRoute.AuthInfo::class, emptyMap(), null, null, null, composableLambdaInstance(-1447830921, true, authInfoContent))
        // Only the failure route gets a type map, keying the Failure type to a value built with
        // Json so the route can carry a Failure argument; the other two pass emptyMap().
        val failureTypeMap = mapOf(typeOf<Failure>() to ru.evtatia.sdk.auth.qrAuth.navigation.h_2(Json, 0))
        val authFailureContent = ru.evtatia.sdk.auth.qrAuth.navigation.d_2()
        NavDestinations.addComposable(builder, QrAuthRoute.AuthFailure::class, failureTypeMap, null, null, null, composableLambdaInstance(1849620704, true, authFailureContent))
        val authSuccessContent = ru.evtatia.sdk.auth.qrAuth.navigation.e_2(labels, destination)
        NavDestinations.addComposable(builder, QrAuthRoute.AuthSuccess::class, emptyMap(), null, null, null, composableLambdaInstance(-191054401, true, authSuccessContent))
        return Unit
    }
        7 -> {
        val state: ru.evtatia.sdk.kassa.payments.confirmation.sbp.l_2 = optionValue as ru.evtatia.sdk.kassa.payments.confirmation.sbp.l_2
        val viewFlow: FlowSink = third as FlowSink
        val view: String = fourth as String
        val handler = ru.evtatia.sdk.auth.nickname.presentation.b_2(viewFlow, view, 1)
        val context: ru.evtatia.sdk.kassa.payments.errorFormatter.b_2 = first as ru.evtatia.sdk.kassa.payments.errorFormatter.b_2
        val action: Context = second as Context
        // The handler is built before the when, so it exists even when the first branch ignores
        // it; the second branch pairs the formatted error text with the ym_retry string.
        return when (state) {
          is ru.evtatia.sdk.kassa.payments.confirmation.sbp.j_2 -> ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.e_2.a
          is k_2 -> ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.d_2(context.a(state.a).toString(), action.getString(R.string.ym_retry), handler)
          else -> throw NoWhenBranchMatchedException()
        }
    }
        8 -> {
        val it: String = optionValue as String
        val onLoadingContainer: G_2 = first as G_2
        val registry: (Any?) -> Any? = second as (Any?) -> Any?
        val errorTransformer: MutableState<String> = third as MutableState<String>
        val errors: MutableState<String> = fourth as MutableState<String>
        // The first state is cleared on every change, while the second receives the new text.
        errorTransformer.value = ""
        errors.value = it
        // The captured callback fires only when the text length equals b exactly; with b of 6,
        // "12345" does nothing and "123456" triggers it.
        if (it.length == onLoadingContainer.b) {
            registry.invoke(it)
        }
        return Unit
    }
        9 -> {
        val event: ru.evtatia.sdk.kassa.payments.tokenize.a_2 = optionValue as ru.evtatia.sdk.kassa.payments.tokenize.a_2
        val actionCompletion: ru.evtatia.sdk.kassa.payments.payment.tokenize.i = fourth as ru.evtatia.sdk.kassa.payments.payment.tokenize.i
        val callback: FlowSink = third as FlowSink
        val viewsModel = ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2(4, callback, actionCompletion)
        val dependencies: ru.evtatia.sdk.kassa.payments.errorFormatter.b_2 = first as ru.evtatia.sdk.kassa.payments.errorFormatter.b_2
        val context: Context = second as Context
        // Three event types are mapped; only the s_2 branch uses the error formatter, the
        // context's ym_retry string and the object built from the sink and completion.
        return when (event) {
          is q_2 -> ru.evtatia.sdk.kassa.payments.tokenize.ui.f_2.a
          is ru.evtatia.sdk.kassa.payments.tokenize.r_2 -> ru.evtatia.sdk.kassa.payments.tokenize.ui.g_2(event.a)
          is s_2 -> ru.evtatia.sdk.kassa.payments.tokenize.ui.h_2(dependencies.a(event.b).toString(), context.getString(R.string.ym_retry), ru.evtatia.sdk.auth.router.account.d_2(viewsModel, 5))
          else -> throw NoWhenBranchMatchedException()
        }
    }
        else -> {
        val event: NavBackStackEntry = optionValue as NavBackStackEntry
        val flag: Ref.BooleanRef = first as Ref.BooleanRef
        // The flag is set before the push, so the captured Ref reports true even if pushEntry
        // throws.
        flag.element = true
        val sink: BackStackController = second as BackStackController
        val route: NavDestination = third as NavDestination
        val allocator: Bundle? = fourth as Bundle?
        val definition: List<NavBackStackEntry> = emptyList()
        // Pushes the captured destination and arguments with the incoming entry and an empty list
        // as the last argument.
        sink.pushEntry(route, allocator, event, definition)
        return Unit
    }
        }
    }
}
