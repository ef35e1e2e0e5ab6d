/*
 * Maps one input value to a result by dispatching on a fixed case index and a captured payload, so
 * a single class can stand in for many small lambdas across payment, two-factor authentication,
 * launcher and dashboard code. Each case casts the payload and the argument to the types it
 * expects and either returns a new object or performs side effects and returns Unit. Some cases
 * build a StateWithCommands or a reducer from a RuntimeScope, some drive navigation and fragment
 * results, and others derive updated UI state copies. A mismatched payload or argument type fails
 * with ClassCastException at the first cast.
 */
package ru.evtatia.sdk.auth.utils

import B8.Transformer
import G9.PaymentConfig
import K.KeyboardActionsReceiver
import N2.BundleBuilder
import S6.CommonUtils
import Tb.ConfigHolder
import Uf.DebugLog
import Uf.LogConfig
import Vf.RuntimeScope
import Vf.StateBuilder
import Vf.StateWithCommands
import W2.BuilderCommands
import network.NetworkState
import app.launcher2.InstalledAppsRepository
import vehicle.display.OutdoorTemperature
import p4.ThreadChecks
import ui.focus.FocusControllerImpl
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthSuspendBlock
import ru.evtatia.sdk.auth.qrAuth.navigation.RandomRange
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmViewModelFactory
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayCancelAction
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayConfirmationFragment
import ru.evtatia.sdk.kassa.payments.metrics.ConfirmationSuccessParam
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInfo
import ru.evtatia.sdk.kassa.payments.model.PaymentMethodKind
import ru.evtatia.sdk.kassa.payments.navigation.ConfirmationError
import ru.evtatia.sdk.kassa.payments.navigation.RouterImpl
import ru.evtatia.sdk.kassa.payments.navigation.SuccessfulConfirmation
import ru.evtatia.sdk.kassa.payments.navigation.UnbindCardFinished
import ru.evtatia.sdk.kassa.payments.navigation.UnbindCardResult
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeSuspendBlock
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardFragment
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpState
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmReducer
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointReducer
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallReducer
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmKeys
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmReducer
import s4.ActionStore
import allapps.AppsAdapter
import spay.sdk.api.PaymentResult
import app.indicators.IndicatorScreenState
import app.dashboard2.FuelAverageType
import app.dashboard2.FuelConsumptionUiScreenState
import app.ui.helpers.FragmentResults

/**
 * Single-argument function whose behaviour is selected by [caseIndex]; [payload] is the captured value.
 */
class BranchingFunction(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int
) : Transformer {

    /**
     * Any caseIndex outside 0 to 14, negatives included, falls through to the fuel-consumption
     * branch at the end.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // Builds a list of random characters whose length is the argument; for example, value 6
        // yields six characters drawn from the payload array, and any value below 1 gives an empty
        // list because the range is empty.
        0 -> {
            val charPool = payload as CharArray
            (1..(value as Int)).map {
                // Each pick draws an index from 0 up to the pool size through the shared secure
                // random source, so characters may repeat.
                charPool[RandomRange.nextInt(RandomHolder.secureRandom, 0, charPool.size)]
            }
        }
        // Produces the initial wait-confirm state seeded from the factory's dateTime, with one
        // command queued to run in the supplied runtime scope.
        1 -> {
            val effects = value as RuntimeScope
            val params = payload as WaitConfirmViewModelFactory
            val builder = StateBuilder(WaitConfirmState(params.dateTime))
            // The command must be added before the pair is assembled, because StateWithCommands
            // copies builder.commands as it stands at that moment.
            BuilderCommands.add(builder, AuthSuspendBlock(effects, builder, null, 23))
            StateWithCommands(builder.commands, builder.state)
        }
        // Handles a payment result by logging it and then routing by outcome; the function always
        // returns Unit.
        2 -> {
            val result = value as PaymentResult
            val me = payload as SberPayConfirmationFragment
            val msg = result.toString()
            val log = DebugLog("EvtatiaSberPaySdk", msg, 1)
            // The log entry is built every time but only emitted while LogConfig.enabled is set.
            if (LogConfig.enabled) {
                log.invoke()
            }
            when (result) {
                is PaymentResult.Success -> {
                    // The success metric is reported before navigation, so it is recorded even if
                    // navigation throws.
                    me.reporter.report("actionSberPayConfirmation", CommonUtils.listOfSingle(ConfirmationSuccessParam()))
                    (me.router as RouterImpl).navigateTo(SuccessfulConfirmation.instance)
                }
                is PaymentResult.Error -> runCatching {
                    // The error text is the localized prefix followed by the merchant error;
                    // runCatching swallows any exception from building it or from navigating.
                    val errorText = me.getString(R.string.ym_sber_sdk_error_prefix) + result.merchantError
                    (me.router as RouterImpl).navigateTo(ConfirmationError(errorText))
                }
                is PaymentResult.Cancel -> me.viewModel.handleAction(SberPayCancelAction.instance)
                is PaymentResult.Processing -> Unit
            }
            // The Processing outcome does nothing, so the screen stays as it is until another
            // result arrives.
            Unit
        }
        3 -> {
            // The cast only checks the argument's type; releaseFocus is then called with fixed
            // arguments regardless of the argument's contents.
            value as KeyboardActionsReceiver
            (payload as FocusControllerImpl).releaseFocus(8, false, true)
            Unit
        }
        // Returns true only when the auth info's kind appears in the configured allowed kinds; an
        // empty array rejects every kind.
        4 -> {
            val authInfo = value as PaymentAuthInfo
            val config = (payload as ConfigHolder).config as PaymentConfig
            val kind = authInfo.kind()
            (config.allowedKinds as Array<PaymentMethodKind>).contains(kind)
        }
        // Reports an unbound card back to the caller: the result bundle carries the last four
        // digits under the extra key and is published under the result key.
        5 -> {
            val last4 = value as String
            val me = payload as UnbindCardFragment
            val extra = UnbindCardResult(last4)
            val result = BundleBuilder.fromPairs(
                "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.UNBIND_CARD_RESULT_EXTRA" to extra
            )
            // The result is published before the fragment manager call and the navigation, so a
            // listener receives it before the screen changes.
            FragmentResults.publish(result, me, "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.UNBIND_CARD_RESULT_KEY")
            me.parentFragmentManager.O()
            (me.router as RouterImpl).navigateTo(UnbindCardFinished())
            Unit
        }
        // Mirrors case 1 for the confirmation-help screen, seeding sessionType and actionVisible
        // from the factory and queuing one command.
        6 -> {
            val effects = value as RuntimeScope
            val params = payload as ConfirmationHelpViewModelFactory
            val builder = StateBuilder(
                ConfirmationHelpState(sessionType = params.sessionType, actionVisible = params.actionVisible)
            )
            BuilderCommands.add(builder, TokenizeSuspendBlock(effects, builder, null, 1))
            StateWithCommands(builder.commands, builder.state)
        }
        // Cases 7 to 10 each build a reducer wired to the scope's state and effect outputs and its
        // source, plus the payload's interactor and, except for case 8, its analytics tracker.
        7 -> {
            val effects = value as RuntimeScope
            val factory = payload as EmailConfirmViewModelFactory
            EmailConfirmReducer(
                effects.showState,
                effects.showEffect,
                effects.source,
                factory.emailConfirmInteractor,
                factory.analyticsTracker
            )
        }
        8 -> {
            val effects = value as RuntimeScope
            val factory = payload as EntryPointViewModelFactory
            EntryPointReducer(
                effects.showState,
                effects.showEffect,
                effects.source,
                factory.entryPointsInteractor
            )
        }
        9 -> {
            val effects = value as RuntimeScope
            val factory = payload as PhoneCallKeys
            PhoneCallReducer(
                effects.showState,
                effects.showEffect,
                effects.source,
                factory.phoneCallInteractor,
                factory.analyticsTracker
            )
        }
        10 -> {
            val effects = value as RuntimeScope
            val factory = payload as SmsConfirmKeys
            SmsConfirmReducer(
                effects.showState,
                effects.showEffect,
                effects.source,
                factory.smsConfirmInteractor,
                factory.analyticsTracker
            )
        }
        // Dispatches the argument as an action to the store and returns Unit.
        11 -> {
            val action = value as Any
            // The verification runs before dispatch, so a failed check stops the action from
            // reaching the dispatcher.
            ThreadChecks.verify()
            (payload as ActionStore).dispatcher.dispatch(action)
            Unit
        }
        // Looks up the argument string in the adapter's installed-apps repository; it throws if
        // the source is any other repository type.
        12 -> ((payload as AppsAdapter).appsSource as InstalledAppsRepository).lookup(value as String)
        13 -> {
            value as IndicatorScreenState
            // The float is compared exactly, so only the precise sentinel shows the dashes and
            // every other reading is formatted.
            val temperature = (payload as OutdoorTemperature).value
            // -99 marks a missing reading
            value.copy(
                outdoorTemperatureText = if (temperature == -99.0F) "--- \u00b0C" else CommonUtils.formatTemperature(temperature)
            )
        }
        // Derives Wi-Fi and cellular icons from the network state and copies them into the
        // indicator state.
        14 -> {
            value as IndicatorScreenState
            val network = payload as NetworkState
            val wifi = network.wifi
            // A disabled radio or any level outside 0 to 4 shows the disabled icon; for example,
            // enabled at level 2 gives the strength-2 icon.
            val wifiResId = when {
                !wifi.isEnabled -> R.drawable.ic_wifi_disabled
                wifi.level == 0 -> R.drawable.ic_wifi_strenght_0
                wifi.level == 1 -> R.drawable.ic_wifi_strenght_1
                wifi.level == 2 -> R.drawable.ic_wifi_strenght_2
                wifi.level == 3 -> R.drawable.ic_wifi_strenght_3
                wifi.level == 4 -> R.drawable.ic_wifi_full
                else -> R.drawable.ic_wifi_disabled
            }
            val cell = network.cellular
            // An unavailable cellular connection short-circuits to the not-available icon before
            // the network type is examined.
            val cellResId = when {
                !cell.isAvailable -> R.drawable.core_ui_ic_cellular_not_available_48dp
                else -> {
                    // Branches on the enum ordinal, so reordering the network-type enum changes
                    // which icon set is chosen.
                    val gen = cell.networkType.ordinal
                    val lvl = cell.level
                    when (gen) {
                        0 -> when (lvl) {
                            0 -> R.drawable.core_ui_ic_4g_cellular_0_48dp
                            1 -> R.drawable.core_ui_ic_4g_cellular_1_48dp
                            2 -> R.drawable.core_ui_ic_4g_cellular_2_48dp
                            3 -> R.drawable.core_ui_ic_4g_cellular_3_48dp
                            4 -> R.drawable.core_ui_ic_4g_cellular_full_48dp
                            else -> R.drawable.core_ui_ic_cellular_not_available_48dp
                        }
                        1 -> when (lvl) {
                            0 -> R.drawable.core_ui_ic_3g_cellular_0_48dp
                            1 -> R.drawable.core_ui_ic_3g_cellular_1_48dp
                            2 -> R.drawable.core_ui_ic_3g_cellular_2_48dp
                            3 -> R.drawable.core_ui_ic_3g_cellular_3_48dp
                            4 -> R.drawable.core_ui_ic_3g_cellular_full_48dp
                            else -> R.drawable.core_ui_ic_cellular_not_available_48dp
                        }
                        // Ordinals 2 and 3 share one icon set; for example, ordinal 3 at level 1
                        // gives the g_cellular_1 icon.
                        2, 3 -> when (lvl) {
                            0 -> R.drawable.core_ui_ic_g_cellular_0
                            1 -> R.drawable.core_ui_ic_g_cellular_1
                            2 -> R.drawable.core_ui_ic_g_cellular_2
                            3 -> R.drawable.core_ui_ic_g_cellular_3
                            4 -> R.drawable.core_ui_ic_g_cellular_full
                            else -> R.drawable.core_ui_ic_cellular_not_available_48dp
                        }
                        // Ordinal 4 always shows not-available whatever the level, and any higher
                        // ordinal throws NoWhenBranchMatchedException.
                        4 -> R.drawable.core_ui_ic_cellular_not_available_48dp
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Example: Wi-Fi at level 4 and cellular ordinal 1 at level 3 produce the full Wi-Fi
            // icon and the 3g level-3 icon.
            value.copy(connectState = wifiResId, connectState2 = cellResId)
        }
        else -> {
            // Sets the trip title from the average type's ordinal and turns the fuel-data switch
            // on only for AVERAGE_OVER_LONG_PERIOD.
            value as FuelConsumptionUiScreenState
            val averageType = payload as FuelAverageType
            value.copy(
                tripText = when (averageType.ordinal) {
                    // Ordinal 0 selects the long-period title and ordinal 1 the since-launch
                    // title; any other ordinal throws.
                    0 -> R.string.over_long_period_title
                    1 -> R.string.since_launch_title
                    else -> throw NoWhenBranchMatchedException()
                },
                isSwitchFuelData = averageType == FuelAverageType.AVERAGE_OVER_LONG_PERIOD
            )
        }
    }
}
