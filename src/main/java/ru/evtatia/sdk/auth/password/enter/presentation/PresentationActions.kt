/*
 * Packs many unrelated one-argument callbacks into one Function1 type: the constructor fixes a
 * selector plus two captured values, and invoke casts the input and those values to whatever its
 * branch expects. The branches build auth actions for an ActionSink, map confirm state to screen
 * content, navigate, format dates and countdowns, wire views, open contract details, build initial
 * two-factor runtime outputs and update launcher screen state. Each selector needs specific
 * runtime types for target, argument and input, and a mismatch throws ClassCastException. The
 * result is the branch's last expression.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import U.o3_2
import actions.Action
import adapter.Scope
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import apps.Holder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import command.addCommand
import favourites.FavouriteAppsViewModel
import app.dashboard2.FuelConsumptionUiScreenState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import layout.ViewListener
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.password.enter.CheckExpiration as PasswordCheckExpiration
import ru.evtatia.sdk.auth.phone.confirm.CodeChanged
import ru.evtatia.sdk.auth.phone.confirm.ConfirmContent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmProgress
import ru.evtatia.sdk.auth.phone.confirm.ConfirmState
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmContent
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesContent
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesPresentationUtils
import app.refuel.list.ListItemContent
import ru.evtatia.sdk.auth.phone.enter.CheckExpiration
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.ExpiringSelection
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.kassa.payments.contract.ContractExtraInfo
import ru.evtatia.sdk.kassa.payments.contract.ContractFragment
import ru.evtatia.sdk.kassa.payments.contract.ContractInfo
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoActivity
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoParams
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.PaymentInstrument
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindAnalyticsLogic
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindBusinessLogic
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindInteractor
import ru.evtatia.sdk.two_fa.Route
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import runtime.ActionSink
import runtime.Out
import runtime.OutBuilder
import runtime.RuntimeScope
import vehicle.display.TimeOverLongPeriod
import vehicle.display.TimeSinceLaunch

/** Set of small callbacks; [_id] selects the one that [invoke] runs. */
class PresentationActions(private val _id: Int, private val target: Any?, private val argument: Any?) : Function1<Any?, Any?> {
  /**
   * Any _id outside 0..23 falls through to the else branch at the end.
   */
  override fun invoke(input: Any?): Any? = when(_id) {
    0 -> {
      val password = input as String
      val route = argument as AuthRoute.PasswordEnter
      val processType = route.processType
      val processId = route.processId
      // Here expireAt is read without a null check, unlike branches 4 and 6, which pass a nullable
      // value.
      val expireAt = route.expireAt.value
      (target as ActionSink).handle(PasswordCheckExpiration(password, processId, expireAt, processType))
    }
    1 -> {
      val state = input as ConfirmState
      val route = argument as AuthRoute.PhoneConfirm
      val phone = route.phone
      val secretLength = route.secretLength
      val nextResendFrom = route.nextResendFrom.value
      val resourceMapper = target as ErrorMessageResolver
      // Progress shows the loading flag and no error. Content shows no loading flag and an error
      // text only when a failure is present.
      when(state) {
        is ConfirmProgress -> PhoneConfirmContent(state.value, phone, secretLength, nextResendFrom, true, null)
        is ConfirmContent -> {
          val failure = state.failure
          val error = failure?.let { resourceMapper.getFailureMessage(it) }
          PhoneConfirmContent(state.value, phone, secretLength, nextResendFrom, false, error)
        }
        else -> throw kotlin.NoWhenBranchMatchedException()
      }
    }
    2 -> {
      val code = input as String
      val route = argument as AuthRoute.PhoneConfirm
      val secretLength = route.secretLength
      val processType = route.processType
      val processId = route.processId
      val expireAt = route.expireAt.value
      (target as ActionSink).handle(CodeChanged(code, secretLength, processType, processId, expireAt))
    }
    3 -> {
      val listScope = input as LazyListScope
      val content = target as CountriesContent
      val countries = content.countries
      val onCountryClick = argument as (Any?) -> Unit
      // The list has one item per country with a null key, so items are tracked by position. Every
      // row gets the same content and click callback.
      listScope.items(count = countries.size, key = null, contentType = { null }, itemContent = { index ->
        ListItemContent(countries[index], content, onCountryClick)
      })
    }
    4 -> {
      val phone = input as String
      val route = argument as AuthRoute.PhoneEnter
      val processType = route.processType
      val processId = route.processId
      // expireAt may be null here; its value is unwrapped with a safe call and handed on as null.
      val expireAt = route.expireAt
      (target as ActionSink).handle(CheckExpiration(processId, phone, expireAt?.value, processType))
    }
    5 -> {
      val nickname = AuthRoute.Nickname(input as String, false)
      val profile = argument as AuthRoute.PassportProfile
      (target as NavController).navigate(nickname) {
        popUpTo(profile)
      }
    }
    6 -> {
      val account = input as String
      val route = argument as AuthRoute.SelectAccount
      val processType = route.processType
      val processId = route.processId
      val expireAt = route.expireAt
      (target as ActionSink).handle(ExpiringSelection(account, processId, expireAt?.value, processType))
    }
    7 -> {
      // input is epoch milliseconds, shown with the captured formatter and written into the target
      // state.
      val formatted = (argument as SimpleDateFormat).format(Date(input as Long))
      (target as MutableState<String>).setValue(formatted)
    }
    8 -> {
      val effectScope = input as DisposableEffectScope
      val layoutState = argument as MutableState<Boolean>
      val view = target as View
      val listener = ViewListener(view, layoutState)
      // The listener is added on every run and is removed in onDispose. This branch must therefore
      // run inside a DisposableEffect, and it returns the result of onDispose.
      view.getViewTreeObserver().addOnGlobalLayoutListener(listener)
      effectScope.onDispose {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener)
      }
    }
    9 -> {
      // Integer division drops the sub-second part. For example, 125000 ms gives 125 s, which is 2
      // min 5 s and uses the minutes-and-seconds string, while 45000 ms gives 0 min 45 s and uses
      // the seconds-only string.
      val totalSeconds = (input as Long) / 1000
      val minutes = totalSeconds / 60
      val seconds = totalSeconds % 60
      val context = target as Context
      val text = if(minutes != 0L)  {
        context.getString(R.string.auth_wait_confirmation_timer_minutes_seconds, minutes, seconds)
      } else {
        context.getString(R.string.auth_wait_confirmation_timer_seconds, seconds)
      }
      (argument as MutableState<String>).setValue(text)
    }
    10 -> {
      val fragment = target as ContractFragment
      val context = fragment.requireContext()
      val intentContext = fragment.requireContext()
      val info = argument as ContractInfo
      val intent = Intent(intentContext, AdditionalInfoActivity::class.java)
      intent.putExtra("ADDITIONAL_INFO_PARAMS", AdditionalInfoParams(info.title, info.text))
      // setFlags replaces any flags already on the intent instead of adding to them.
      val newTaskIntent = intent.setFlags(268435456)
      ContextCompat.startActivity(context, newTaskIntent, null)
    }
    // Same as branch 10, but it reads its title and text from ContractExtraInfo.
    11 -> {
      val fragment = target as ContractFragment
      val context = fragment.requireContext()
      val intentContext = fragment.requireContext()
      val info = argument as ContractExtraInfo
      val intent = Intent(intentContext, AdditionalInfoActivity::class.java)
      intent.putExtra("ADDITIONAL_INFO_PARAMS", AdditionalInfoParams(info.title, info.text))
      val newTaskIntent = intent.setFlags(268435456)
      ContextCompat.startActivity(context, newTaskIntent, null)
    }
    12 -> {
      val cvc = input as String
      val fragment = target as ContractFragment
      // Each call enables the button and replaces its click listener, so a tap pays with the CVC
      // from the latest call.
      fragment.binding().nextButton.setEnabled(true)
      val binding = fragment.binding()
      val paymentInstrument = argument as PaymentInstrument
      binding.nextButton.setOnClickListener {
        fragment.onPayClicked(paymentInstrument, cvc)
      }
      val view = fragment.getView()
      // The keyboard is hidden only while the fragment has a view; without one, this step is
      // skipped.
      if(view != null) {
        CountriesPresentationUtils.hideKeyboard(view)
      }
      Unit
    }
    13 -> {
      val scope = input as RuntimeScope
      val interactor = target as UnbindInteractor
      val logic = UnbindBusinessLogic(scope.stateHandler, scope.effectHandler, scope.actionSource, interactor)
      val reporter = argument as MetricsReporter
      // The business logic is built from the scope's handlers and wrapped in the analytics logic,
      // and that wrapper is returned.
      UnbindAnalyticsLogic(reporter, logic)
    }
    14 -> {
      val context = input as Context
      val view = BankCardView(context)
      // The card view is display-only: it takes no clicks, offers no card change, and has its
      // additional info hidden. target is the card number, and argument is the second string
      // passed to setCardData.
      view.setClickable(false)
      view.setChangeCardAvailable(false)
      val cardNumber = target as String
      view.showBankLogo(cardNumber)
      view.setCardData(cardNumber, argument as String)
      view.hideAdditionalInfo()
      view
    }
    15 -> {
      val scope = input as RuntimeScope
      val state = target as EmailConfirm.State
      val builder = OutBuilder(state)
      // The first command pushes the current state to the scope's state handler. The start command
      // is added only for Init, so any other state yields just that one command. Branches 16 and
      // 18 follow the same pattern.
      addCommand(builder) { scope.stateHandler(builder.state) }
      if (state is EmailConfirm.State.Init) {
        val interactor = argument as EmailConfirmInteractor
        addCommand(builder) { interactor.start() }
      }
      Out(builder.commands, builder.state)
    }
    16 -> {
      val scope = input as RuntimeScope
      val state = target as EntryPoint.State
      val builder = OutBuilder(state)
      addCommand(builder) { scope.stateHandler(builder.state) }
      if (state is EntryPoint.State.Init) {
        val interactor = argument as EntryPointInteractor
        addCommand(builder) { interactor.start() }
      }
      Out(builder.commands, builder.state)
    }
    17 -> {
      val sessionType = input as SessionType?
      val sessionTypes = argument as MutableList<SessionType>
      // The head of the list is removed on every call, whatever the input type, so each navigation
      // uses up one entry. An empty list gives UNKNOWN_ENUM.
      val nextSessionType = if(sessionTypes.isNotEmpty())  {
        sessionTypes.removeAt(0)
      } else {
        SessionType.UNKNOWN_ENUM
      }
      // Only PHONE_CALL passes the next type on to its route. A null or any other type throws
      // after the list has already been shortened.
      val route = when(sessionType) {
        SessionType.SMS -> Route.SmsConfirm
        SessionType.EMAIL -> Route.EmailConfirm
        SessionType.PHONE_CALL -> Route.PhoneCall(nextSessionType)
        else -> throw IllegalArgumentException("this SessionType not supported")
      }
      val navController = target as NavController
      navController.navigate(route) {
        // Pops up to the graph's root entry, so the new route sits directly above the root.
        popUpTo(navController.graph.id)
      }
    }
    18 -> {
      val scope = input as RuntimeScope
      val state = target as PhoneCall.State
      val builder = OutBuilder(state)
      addCommand(builder) { scope.stateHandler(builder.state) }
      if (state is PhoneCall.State.Init) {
        val interactor = argument as PhoneCallInteractor
        addCommand(builder) { interactor.start() }
      }
      Out(builder.commands, builder.state)
    }
    19 -> {
      val scope = input as RuntimeScope
      val state = target as SmsConfirm.State
      val builder = OutBuilder(state)
      addCommand(builder) { scope.stateHandler(builder.state) }
      // Unlike branches 15, 16 and 18, argument is cast before the state checks, so it must be an
      // SmsConfirmInteractor for every state. Init adds a start command and Confirm adds a confirm
      // command for that state.
      val interactor = argument as SmsConfirmInteractor
      if (state is SmsConfirm.State.Init) {
        addCommand(builder) { interactor.start() }
      }
      if (state is SmsConfirm.State.Confirm) {
        addCommand(builder) { interactor.confirm(state) }
      }
      Out(builder.commands, builder.state)
    }
    20 -> {
      val position = input as Int
      val viewModel = target as FavouriteAppsViewModel
      val holder = argument as Holder
      // Setting the favourite runs in the view model's scope; the branch returns Unit at once and
      // does not wait for it.
      viewModel.viewModelScope.launch {
        viewModel.setFavouriteApp(holder, position)
      }
      Unit
    }
    21 -> {
      val viewHolder = input as AdapterDelegateViewBindingViewHolder<*, *>
      val action = argument as Action
      val scope = target as Scope
      // The block passed to bind calls the scope's bind with this holder and the captured action.
      viewHolder.bind {
        scope.bind(viewHolder, action)
      }
    }
    22 -> {
      val state = input as FuelConsumptionUiScreenState
      val minutes = (argument as TimeSinceLaunch).minutes
      // A value of -1 minutes is carried through as -1.0f hours. Otherwise, whole hours are added
      // to the leftover minutes as a fraction: 150 minutes gives 2 + 30/60.0 = 2.5f.
      val hours = if(minutes == -1)  {
        -1.0f
      } else {
        TimeUnit.MINUTES.toHours(minutes.toLong()) + minutes % 60 / 60.0f
      }
      state.copy(periodText = target as CharSequence, hoursSinceLaunch = hours)
    }
    23 -> {
      val state = input as FuelConsumptionUiScreenState
      // This mirrors branch 22, but the roles of target and argument are swapped and it sets
      // hoursOverLongPeriod.
      val minutes = (target as TimeOverLongPeriod).minutes
      val hours = if(minutes == -1)  {
        -1.0f
      } else {
        TimeUnit.MINUTES.toHours(minutes.toLong()) + minutes % 60 / 60.0f
      }
      state.copy(periodText = argument as CharSequence, hoursOverLongPeriod = hours)
    }
    else -> {
      // The captured callback runs only when d() on the target returns false.
      if(!(target as o3_2).d())  {
        (argument as Function0<Unit>).invoke()
      }
      Unit
    }
  }
}
