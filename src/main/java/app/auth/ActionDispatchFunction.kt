/*
 * Routes one callback through a single Function1 object: the index given at construction picks a
 * branch, and each branch casts the inherited receiver and the argument to that branch's types, so
 * a mismatch throws ClassCastException. Most branches forward the argument to a store, event
 * channel or coroutine job and return Unit. Branches 9 and 12 return a Boolean saying whether a
 * key or focus request was consumed. Branches 14 to 22 clean up form input and write it into a
 * view model's state with a retry loop. The final branch starts or force-stops the CAN bus worker
 * service.
 */
package app.auth

import account.delete.DeleteAccountComponent
import account.delete.ScopeObserver
import pelrozo.PelroZoEvent
import pelrozo.LifecycleBinder
import android.content.Intent
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.n0_2
import app.bridge.handlers.UsbSettingsSignal
import app.bridge.handlers.UsbSettingsViewModel
import app.canbus2.CanBusServiceStarter
import app.canbus2.CanServiceStateReporter
import app.ixderia.IxdeRiaState
import app.ixderia.IxdeRiaViewModel
import norriria.NorriRiaViewModel
import app.flow3.AudioModeIntent
import app.flow3.AudioModeState
import app.profile.ProfileDependencies2
import app.profile.StoreIntent
import app.refuel.list.RefreshItemsJob
import app.refuel.list.RefuelItemSelected
import app.refuel.list.RefuelListViewModel
import app.ui.compose.ActiveEntry
import app.ui.compose3.FuelTypeViewModel
import app.ui.compose3.RequestLambda
import app.ui.compose3.SelectionRequestLambda
import app.ui.compose3.TimestampLambda
import canbus.state.CanBusServiceState
import forgotpassword.ForgotPasswordEvent
import forgotpassword.ForgotPasswordViewModel
import java.util.Date
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import registration.PrivacyAction
import registration.RegisterViewModelAdapter
import ru.cyleno.vaglauncher.service.CanBusWorkerService
import settings.items.TitleUiItem

/**
 * Dispatches a callback to the handler selected by [index].
 */
class ActionDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : kotlin.jvm.internal.j_2(
    arity, flags, owner, receiver, name, signature
), Function1<Any?, Any?> {
    /**
     * Any index outside 0 to 28, negative ones included, falls into the else branch, which expects
     * a TitleUiItem and a UsbSettingsViewModel.
     */
    override fun invoke(arg: Any?): Any? = when (index) {
        // Branches 0, 1, 5, 8, 10 and 13 pass the argument to the receiver's store through c and
        // return Unit whatever c returns.
        0 -> {
            (receiver as ScreenComponent).store.c(arg as CanTraceCommand)
            Unit
        }

        1 -> {
            (receiver as DeleteAccountComponent).store.c(arg as ScopeObserver)
            Unit
        }

        // This branch never reads the receiver and returns whatever D9.d_2.a returns.
        2 -> D9.d_2.a(arg as String)
        3 -> (receiver as E9.k_2).j0(arg as p9.e_2)
        4 -> E9.h_2(receiver as E9.k_2, arg as H9.f_2)
        5 -> {
            (receiver as ForgotPasswordViewModel).store.c(arg as ForgotPasswordEvent)
            Unit
        }

        6 -> (receiver as H9.e_2).a(arg as J9.d_2)
        7 -> {
            (receiver as RegisterViewModelAdapter).dispatch(arg as PrivacyAction)
            Unit
        }

        8 -> {
            (receiver as LifecycleBinder).store.c(arg as PelroZoEvent)
            Unit
        }

        9 -> { // Typed characters (with dead-key composition) or mapped key commands
            val event = (arg as D0.b_2).a
            val owner = receiver as K.C0_2
            // Text is only built for key-down events whose unicodeChar is not an ISO control
            // character; key-up events and control keys leave stroke null and go on to the
            // key-binding lookup.
            val stroke = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(
                    event.unicodeChar,
                )
            ) {
                val composingCode = owner.i
                val unicodeChar = event.unicodeChar
                // A dead key sets the COMBINING_ACCENT bit, so its masked accent is kept in
                // owner.i.a and nothing is typed yet; the next printable key consumes it.
                val decoded = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    composingCode.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    null
                } else if (composingCode.a != null) {
                    val pendingAccent = composingCode.a
                    composingCode.a = null
                    // After a dead acute, pressing 'e' gives 'é'. If the pair has no composition,
                    // getDeadChar returns 0 and the plain character is typed; the stored accent is
                    // cleared before the lookup, so it is dropped in both cases.
                    KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                } else {
                    unicodeChar
                }
                decoded?.let {
                    val text = StringBuilder().appendCodePoint(it).toString()
                    b1.a_2(text, 1)
                }
            } else {
                null
            }
            val afterGestureState = owner.f
            val overlayAllowed = owner.d
            when {
                // Typed text is never passed on to the binding path: when owner.d is false the key
                // is reported as not handled.
                stroke != null ->
                    if (overlayAllowed) {
                        owner.a(S6.u0_2.t0(stroke))
                        // afterGestureState.a is reset only when text was actually committed.
                        afterGestureState.a = null
                        true
                    } else {
                        false
                    }

                D0.c_2.y(event) == 2 -> {
                    val binding = owner.j.a(event)
                    // With no binding, false is returned. A binding whose a flag is set also needs
                    // owner.d to be true before it runs.
                    if (binding == null || (binding.a && !overlayAllowed)) {
                        false
                    } else {
                        // handled starts as true and is handed to ActiveEntry, which can change
                        // it; its final value is what this branch returns.
                        val handled = Ref.BooleanRef().apply { element = true }
                        val command = ActiveEntry(
                            binding,
                            owner,
                            handled,
                            7,
                        )
                        val layoutState = owner.a.d()
                        val currentValue = owner.c
                        val mapping = owner.g
                        val commandContext = O.I_2(
                            currentValue,
                            mapping,
                            layoutState,
                            afterGestureState,
                        )
                        command.invoke(commandContext)
                        // owner.k gets a rebuilt value only when the command left a different f
                        // (per W0.S.a) or a different g than currentValue holds, so a binding that
                        // changes nothing pushes no update.
                        if (!W0.S.a(commandContext.f, currentValue.b) || commandContext.g != currentValue.a) {
                            owner.k.invoke(b1.z_2.a(currentValue, commandContext.g, commandContext.f, 4))
                        }
                        // owner.h may be null. When present, its e flag is set after every binding
                        // that ran, whether or not the value changed.
                        owner.h?.e = true
                        handled.element
                    }
                }

                else -> false
            }
        }

        10 -> {
            (receiver as ProfileDependencies2).store.c(arg as StoreIntent)
            Unit
        }

        11 -> {
            val action = arg as Function0<*>
            with(receiver as M0.z_2) {
                // The action is only added when D0_3.f returns a negative result for it.
                if (D0_3.f(action) < 0) D0_3.a(action)
            }
            Unit
        }

        12 -> {
            val direction = (arg as r0.d_2).a
            val owner = receiver as M0.z_2
            // Directions 7 and 8 are rejected with false before any focus search.
            if (direction == 7 || direction == 8) {
                false
            } else {
                // A direction that r0.g_2.D cannot map throws IllegalStateException instead of
                // returning false.
                val focusDirection = r0.g_2.D(direction) ?: error("Invalid focus direction")
                val opticalDirection = focusDirection.toInt()
                val focusedBounds = owner.D()
                // If owner.D() supplies bounds, the search starts from that rectangle; otherwise
                // it starts from the view that currently has focus, with owner as the search root.
                val rect = if (focusedBounds != null) t0.G_2.w(focusedBounds) else null
                // When FocusFinder finds no candidate the result is false; otherwise r0.g_2.z
                // decides it, given the candidate, direction and rectangle.
                FocusFinder.getInstance().let { finder ->
                    if (rect == null) {
                        finder.findNextFocus(owner, owner.findFocus(), opticalDirection)
                    } else {
                        finder.findNextFocusFromRect(owner, rect, opticalDirection)
                    }
                }?.let { candidate -> r0.g_2.z(candidate, opticalDirection, rect) } ?: false
            }
        }

        13 -> {
            (receiver as AudioModeState).store.c(arg as AudioModeIntent)
            Unit
        }

        14 -> {
            val filter = arg as String
            val ixdeRiaViewModel = receiver as IxdeRiaViewModel
            // state.k is called with the value just read and the new copy, and the loop repeats
            // while it returns false. Each retry rebuilds the copy from a fresh read, so a field
            // changed concurrently in between is not overwritten.
            while (true) {
                val currentState = ixdeRiaViewModel.state.value
                if (ixdeRiaViewModel.state.k(
                        currentState,
                        currentState.copy(
                            filterText = filter,
                            isSaveEnabled = IxdeRiaViewModel.canSave(filter, currentState.price),
                        ),
                    )
                ) {
                    break
                }
            }
            Unit
        }

        15 -> {
            val amount = arg as String
            val ixdeRiaViewModel = receiver as IxdeRiaViewModel
            var hasDecimal = false
            // Commas become dots, then only digits and the first dot are kept: "12,5.3a" turns
            // into "12.53". isSaveEnabled is rechecked against the current filterText.
            val sanitizedPrice = buildString {
                amount.replace(',', '.').forEach { character ->
                    if (character.isDigit()) {
                        append(character)
                    } else if (character == '.' && !hasDecimal) {
                        append(character)
                        hasDecimal = true
                    }
                }
            }
            while (true) {
                val currentState = ixdeRiaViewModel.state.value
                if (ixdeRiaViewModel.state.k(
                        currentState,
                        currentState.copy(
                            price = sanitizedPrice,
                            isSaveEnabled = IxdeRiaViewModel.canSave(currentState.filterText, sanitizedPrice),
                        ),
                    )
                ) {
                    break
                }
            }
            Unit
        }

        16 -> {
            val name = arg as String
            val ixdeRiaViewModel = receiver as IxdeRiaViewModel
            while (true) {
                val currentState = ixdeRiaViewModel.state.value
                // Unlike the neighbouring branches, the state value is cast to IxdeRiaState before
                // copy.
                if (ixdeRiaViewModel.state.k(currentState, (currentState as IxdeRiaState).copy(name = name))) {
                    break
                }
            }
            Unit
        }

        17 -> {
            val round = arg as String
            val norriRiaViewModel = receiver as NorriRiaViewModel
            // Only digits survive, so "12 345 km" becomes "12345".
            val sanitizedOdometer = buildString {
                round.forEach { character ->
                    if (character.isDigit()) {
                        append(character)
                    }
                }
            }
            while (true) {
                val currentState = norriRiaViewModel.state.value
                // Valid only when the digits parse as an Int greater than zero: "0" and "" are
                // invalid, and so is a digit string too long for Int, because toIntOrNull returns
                // null.
                if (norriRiaViewModel.state.k(
                        currentState,
                        currentState.copy(
                            odometer = sanitizedOdometer,
                            isOdometerValid = sanitizedOdometer.toIntOrNull()
                                ?.let { it > 0 } ?: false,
                        ),
                    )
                ) {
                    break
                }
            }
            Unit
        }

        18 -> {
            val filter = arg as String
            val norriRiaViewModel = receiver as NorriRiaViewModel
            var type = false
            // The first dot or comma is kept as a dot and later ones are dropped: "3,5,7" becomes
            // "3.57". The result is stored in name.
            val sanitizedEntryName = buildString {
                filter.forEach { character ->
                    if (character.isDigit()) {
                        append(character)
                    } else if ((character == '.' || character == ',') && !type) {
                        append('.')
                        type = true
                    }
                }
            }
            while (true) {
                val currentState = norriRiaViewModel.state.value
                if (norriRiaViewModel.state.k(currentState, currentState.copy(name = sanitizedEntryName))) {
                    break
                }
            }
            Unit
        }

        19 -> {
            // A null argument is written through and clears fuelTypeId.
            val fuelType = arg as Int?
            val norriRiaViewModel = receiver as NorriRiaViewModel
            while (true) {
                val currentState = norriRiaViewModel.state.value
                if (norriRiaViewModel.state.k(currentState, currentState.copy(fuelTypeId = fuelType))) {
                    break
                }
            }
            Unit
        }

        20 -> {
            // Any Number is accepted and read as epoch milliseconds for the Date.
            val timestamp = (arg as Number).toLong()
            val norriRiaViewModel = receiver as NorriRiaViewModel
            while (true) {
                val currentState = norriRiaViewModel.state.value
                if (norriRiaViewModel.state.k(currentState, currentState.copy(timestamp = Date(timestamp)))) {
                    break
                }
            }
            Unit
        }

        21 -> {
            val note = arg as String
            val norriRiaViewModel = receiver as NorriRiaViewModel
            // Digits only, so "12 l" becomes "12" before it is stored as quantity.
            val sanitizedNote = buildString {
                note.forEach { character ->
                    if (character.isDigit()) {
                        append(character)
                    }
                }
            }
            while (true) {
                val currentState = norriRiaViewModel.state.value
                if (norriRiaViewModel.state.k(currentState, currentState.copy(quantity = sanitizedNote))) {
                    break
                }
            }
            Unit
        }

        22 -> {
            // The comment text is stored exactly as typed, with no filtering.
            val listener = arg as String
            val norriRiaViewModel = receiver as NorriRiaViewModel
            while (true) {
                val currentState = norriRiaViewModel.state.value
                if (norriRiaViewModel.state.k(currentState, currentState.copy(comment = listener))) {
                    break
                }
            }
            Unit
        }

        23 -> {
            (receiver as FuelTypeViewModel).events.g(TimestampLambda((arg as Number).toInt()))
            Unit
        }

        24 -> {
            val fuelTypeId = (arg as Number).toInt()
            val fuelTypeViewModel = receiver as FuelTypeViewModel
            // The RequestLambda job for this id is started through V9.C_2.A, with
            // n0_2.k(fuelTypeViewModel) as the first argument; branches 25 and 28 follow the same
            // pattern with their own job classes.
            V9.C_2.A(n0_2.k(fuelTypeViewModel), null, null, RequestLambda(fuelTypeViewModel, fuelTypeId, null), 3)
            Unit
        }

        25 -> {
            val fuelTypeId = (arg as Number).toInt()
            val fuelTypeViewModel = receiver as FuelTypeViewModel
            V9.C_2.A(
                n0_2.k(fuelTypeViewModel),
                null,
                null,
                SelectionRequestLambda(fuelTypeViewModel, fuelTypeId, null),
                3,
            )
            Unit
        }

        26 -> {
            (receiver as V9.j0_2).l(arg as Throwable?)
            Unit
        }

        27 -> {
            (receiver as RefuelListViewModel).events.g(RefuelItemSelected((arg as Number).toInt()))
            Unit
        }

        28 -> {
            val refuelId = (arg as Number).toInt()
            val refuelListViewModel = receiver as RefuelListViewModel
            V9.C_2.A(n0_2.k(refuelListViewModel), null, null, RefreshItemsJob(refuelListViewModel, refuelId, null), 3)
            Unit
        }

        else -> {
            val item = arg as TitleUiItem
            val viewModel = receiver as UsbSettingsViewModel
            // Only ids 100, 101 and 102 do anything; any other id just returns Unit.
            when (item.id) {
                100 -> viewModel.commands.z(UsbSettingsSignal)
                101 -> {
                    val starter = viewModel.serviceStarter.get() as CanBusServiceStarter
                    val reporter = starter.stateReporter.get() as CanServiceStateReporter
                    // forceStopped and the FORCE_STOPPED state are set and published together
                    // inside one lock on the reporter, before the service is asked to stop.
                    synchronized(reporter) {
                        reporter.forceStopped = true
                        val state = reporter.state
                        state.m(null, CanBusServiceState.FORCE_STOPPED)
                        reporter.publish()
                    }
                    // stopService runs after the lock is released, followed by refresh so the
                    // screen rereads the state.
                    starter.context.stopService(Intent(starter.context, CanBusWorkerService::class.java))
                    viewModel.refresh()
                }

                102 -> {
                    val starter = viewModel.serviceStarter.get() as CanBusServiceStarter
                    val reporter = starter.stateReporter.get() as CanServiceStateReporter
                    // The reverse of 101: the flag is cleared and the state set to STOPPED under
                    // the lock before starter.start() runs.
                    synchronized(reporter) {
                        reporter.forceStopped = false
                        val state = reporter.state
                        state.m(null, CanBusServiceState.STOPPED)
                        reporter.publish()
                    }
                    starter.start()
                    viewModel.refresh()
                }
            }
            Unit
        }
    }
}
