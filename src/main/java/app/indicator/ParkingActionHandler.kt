/*
 * Routes callback values by kind to the receiver a, so one class serves many bound callbacks. Each
 * branch casts p1, and for kind 9 also p2, to the type that branch expects. It then hands the
 * value to a parking or status view model, a fragment, the main activity, the shared theme config,
 * a composable or an event record. A kind paired with the wrong receiver or argument type fails
 * with ClassCastException. Whatever branch runs, the result is Unit.
 */
package app.indicator

import android.app.AlertDialog
import android.util.Log
import androidx.compose.runtime.Composer
import app.composables.showImmersiveDialog
import functional.BiTransformer
import app.fragment.FragmentProvider
import app.launcher.UiThemeHolder
import status.StatusViewModel
import app.trace.CanTraceState
import app.ui.compose3.FuelTypesAction
import app.ui.compose3.FuelTypesFragment
import app.ui.compose3.NavigateToBrands
import app.ui.compose3.NavigateToPriceHistory
import app.ui.compose3.ScreenFactory
import app.ui.compose3.ShowError
import carimage.CarImageEvent
import carimage.RequestStoragePermission
import carimage.SelectCarImageFragment
import carimage.ShowInfoDialog
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pointer.HandleContinuation
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import runtime.ComposableContent
import scroll.EventRecord
import scroll.EventRecordCoroutine
import vehicle.display.CompassDegree
import vehicle.display.DistanceValue
import vehicle.display.ParkingSensorsValues
import vehicle.display.SteeringAngle

// kind selects which bound function this reference adapts; the bound receiver is the inherited field a.
class ParkingActionHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : a_2(arity, flags, owner, receiver, name, signature), BiTransformer {

    /**
     * Only kind 9 reads p2; every other branch ignores it. Any kind outside 0 to 9 falls through
     * to the event record branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val values = p1 as ParkingSensorsValues
                (a as ParkingViewModel).onCanMessage(values)
            }
            1 -> {
                val steering = p1 as SteeringAngle
                val viewModel = a as ParkingViewModel
                val angle = steering.value
                // Readings of -999 are dropped, so the last valid angle and trajectory state stay
                // in place; this matches ParkingViewModel.onSteeringAngle.
                if (angle != -999.0f) {
                    viewModel.angleDeg = angle
                    viewModel.updateTrajectoryState()
                }
            }
            2 -> {
                val distance = p1 as DistanceValue
                (a as ParkingViewModel).onSensorEvent(distance)
            }
            3 -> {
                val compass = p1 as CompassDegree
                val viewModel = a as StatusViewModel
                val screenState = viewModel.screenState
                val state = screenState.value
                val direction = compass.format(viewModel.resourceProvider)
                val degrees = compass.degrees
                // The heading is shifted by 45 before display, so 90 becomes 45 and 10 becomes
                // -35, while -999 shows as 0. The compass is marked visible in every case.
                screenState.value = state.copy(
                    compassVisible = true,
                    compassDegrees = if (degrees != -999) degrees - 45 else 0,
                    compassDirection = direction
                )
            }
            4 -> {
                val event = p1 as CarImageEvent
                val fragment = a as SelectCarImageFragment
                when (event) {
                    is ShowInfoDialog -> {
                        val builder = AlertDialog.Builder(fragment.requireContext(), R.style.AppDetailsDialog).setMessage(event.message)
                        showImmersiveDialog(builder)
                    }
                    // When permissionLauncher is null, the request is skipped without any message.
                    RequestStoragePermission -> {
                        fragment.permissionLauncher?.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
                    }
                }
            }
            5 -> {
                val action = p1 as FuelTypesAction
                val fragment = a as FuelTypesFragment
                when (action) {
                    is NavigateToBrands -> {
                        // The second ScreenFactory argument picks the screen: 0 here for brands, 1
                        // below for price history.
                        fragment.router.navigateTo(FragmentProvider(ScreenFactory(action, 0)))
                    }
                    is NavigateToPriceHistory -> {
                        fragment.router.navigateTo(FragmentProvider(ScreenFactory(action, 1)))
                    }
                    is ShowError -> {
                        // The message is both shown in the fragment and written to the error log
                        // under the FuelTypesFragment tag.
                        fragment.showError(action.message)
                        Log.e("FuelTypesFragment", action.message)
                    }
                }
            }
            6 -> {
                val state = p1 as CanTraceState
                val activity = a as MainActivity
                activity.renderCanTraceIndicator2(state)
            }
            7 -> {
                // update applies the copy atomically, so a change to fontScale made at the same
                // time is not lost.
                val themeId = (p1 as Number).toInt()
                UiThemeHolder.defaultConfig.update { s -> s.copy(themeId = themeId) }
            }
            8 -> {
                val fontScale = (p1 as Number).toFloat()
                UiThemeHolder.defaultConfig.update { s -> s.copy(fontScale = fontScale) }
            }
            9 -> {
                // The composer and the change flags are passed through to the composable
                // unchanged.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                (a as ComposableContent).invoke(composer, changed)
            }
            else -> {
                // Launches EventRecordCoroutine with the record and the continuation's value, in
                // the scope the record's holder provides. The callback returns at once without
                // waiting for it.
                val delta = (p1 as HandleContinuation).value
                val record = a as EventRecord
                record.scopeHolder.scope().launch(block = EventRecordCoroutine(record, delta, null))
            }
        }
        return Unit
    }
}
