/*
 * Routes clicks for many screens through one listener class: the constructor's kind picks a branch
 * in onClick, and target is cast to the one type that branch expects. A listener built with a kind
 * and target that don't match throws ClassCastException on the first click, not at construction.
 * Branches call the target's router, view model, activity or static helpers. Several launch
 * coroutines in a lifecycle or view model scope, so that work is tied to the owner. Branches that
 * end with return and those that fall through behave the same, since nothing follows the when.
 */
package screens

import android.content.pm.ActivityInfo
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BindingDialogFragment
import callbacks.ClickCallback
import checkout.CheckoutInputClicks
import custompage.CheckAccessJob
import custompage.CustomPageFragment
import details.DetailsFragment
import destinations.DestinationScreen
import home.HomeFragment
import home.HomeRefreshJob
import info.InfoFragment
import logging.LoggingExceptionHandler
import main.PendingActionJob
import spay.payment.A5_2
import spay.payment.ViewNotBoundException
import spay.payment.D8_2
import spay.payment.G3_2
import spay.payment.Jg
import spay.payment.K1_2
import spay.payment.L0_2
import spay.payment.Lb_2
import spay.payment.O6_2
import spay.payment.Pj
import spay.payment.Q2_2
import spay.payment.Qa_2
import spay.payment.Se_2
import spay.payment.U6
import spay.payment.W1_2
import spay.payment.Wi
import spay.payment.Y9_2
import spay.payment.bk
import spay.payment.e3_2
import spay.payment.e5_2
import spay.payment.f1
import spay.payment.fh
import spay.payment.j9_2
import spay.payment.jc_2
import spay.payment.k4_2
import spay.payment.l8
import spay.payment.m3_2
import spay.payment.p9_2
import spay.payment.s3_2
import spay.payment.tb
import spay.payment.u_2
import spay.payment.uk
import spay.payment.w6_2
import spay.payment.wf_2
import overview.OverviewFragment
import panel.PanelFragment
import panel.PanelViewModel
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import ru.evtatia.sdk.kassa.payments.ui.CheckoutTextInputView
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView
import section.SectionFragment
import security.ChangeLockCodeFragment
import security.LockCodeEntryFragment
import security.PhoneInputFragment
import spay.sdk.view.SPayButton
import state.MainUiState
import state.PendingAction
import kotlinx.coroutines.launch

/**
 * Shared click listener: [kind] selects which action runs for [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is only passed on in kinds 21 and 24, and it may be null there; every
     * other branch works only from target.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as PhoneNotSupportedFragment
                // The orientation request goes to the hosting activity and is made before the
                // router call below. appLauncher is a dagger.Lazy, so get() supplies the
                // AppLauncher on the first click.
                fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                val appLauncher = fragment.appLauncher.get()
                val router = appLauncher.router
                // The start screen is read from startScreen.value when the button is clicked, not
                // when the listener was built.
                val screen = appLauncher.startScreen.value
                router.newRootScreen(screen)
            }
            // Kinds 1, 2 and 3 share one action, so any target implementing ClickCallback can use
            // them.
            1, 2, 3 -> {
                (target as ClickCallback).invoke()
            }
            // Reading viewModelLazy.value creates the view model if it does not exist yet. It is
            // then cast to PanelViewModel, whose router gets the exit.
            4 -> {
                ((target as PanelFragment).viewModelLazy.value as PanelViewModel).router.exit()
            }
            5 -> {
                (target as BindingDialogFragment).close()
            }
            6 -> {
                val fragment = target as CustomPageFragment
                val viewModel = fragment.viewModel()
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared, and LoggingExceptionHandler is passed as the launch context along with
                // its message.
                viewModel.viewModelScope.launch(LoggingExceptionHandler("Failed to check custom page access"), block = CheckAccessJob(viewModel, null))
            }
            7 -> {
                val mainActivity = target as MainActivity
                when (mainActivity.uiState.pendingAction) {
                    // With no pending action the click does nothing.
                    null -> {}
                    PendingAction.START_JOB -> {
                        // The button is disabled, made unclickable and unfocusable before the job
                        // starts, so further taps on it cannot reach this branch while the job is
                        // pending.
                        val actionButton = mainActivity.binding().actionButton
                        actionButton.setEnabled(false)
                        actionButton.setClickable(false)
                        actionButton.setFocusable(false)
                        val state = mainActivity.uiState
                        // The new state copies the first five fields of the old one and passes
                        // null as the last.
                        mainActivity.uiState = MainUiState(state.active, state.primaryId, state.secondaryId, state.showHints, state.dimmed, null)
                        // PendingActionJob runs in the activity's lifecycleScope and gets the
                        // activity itself.
                        mainActivity.lifecycleScope.launch(block = PendingActionJob(mainActivity, null))
                    }
                    PendingAction.OPEN_SECTION -> {
                        // Navigation happens only when the content container is not already
                        // showing a SectionFragment, so repeated clicks do not push the same
                        // destination again.
                        if (mainActivity.supportFragmentManager.findFragmentById(R.id.content) !is SectionFragment) {
                            val router = mainActivity.router.get()
                            router.navigateTo(DestinationScreen(5))
                        }
                    }
                }
                return
            }
            8 -> {
                val fragment = target as InfoFragment
                val router = fragment.router
                router.exit()
                return
            }
            9 -> {
                CanDataIndicatorView.onIndicatorClick(target as CanDataIndicatorView)
                return
            }
            10 -> {
                // In kinds 10 to 20, the value returned by h() is cast to a type fixed per kind,
                // and any other type throws ClassCastException. Kinds 12, 14 and 20 all end in the
                // same call a(e5_2.a) on the e field cast to O6_2, and kinds 18 and 19 both pass
                // p9_2.f to g.
                val fragment = target as L0_2
                val habNavigator = fragment.h() as Wi
                habNavigator.f(G3_2.e)
            }
            11 -> {
                val fragment = target as Q2_2
                val habNavigator = fragment.h() as W1_2
                habNavigator.g(u_2.c)
            }
            12 -> {
                val fragment = target as m3_2
                val habNavigator = fragment.h() as Jg
                val eventChannel = habNavigator.e as O6_2
                eventChannel.a(e5_2.a)
            }
            13 -> {
                val fragment = target as D8_2
                val habNavigator = fragment.h() as l8
                habNavigator.g(e3_2.c)
            }
            14 -> {
                val fragment = target as Qa_2
                val habNavigator: U6 = fragment.h() as s3_2
                val state = w6_2.o
                if (state.equals(state)) {
                    (habNavigator.e as O6_2).a(e5_2.a)
                }
            }
            15 -> {
                val fragment = target as Lb_2
                val habNavigator = fragment.h() as tb
                habNavigator.f(j9_2.a)
            }
            16 -> {
                val fragment = target as jc_2
                val habNavigator = fragment.h() as f1
                habNavigator.f(K1_2.e)
            }
            17 -> {
                val fragment = target as Se_2
                // fragment.b must be bound when the click arrives, or the click throws instead of
                // navigating.
                val webView = fragment.b ?: throw ViewNotBoundException.a
                // A back press goes through the web view history first. Only when there is nothing
                // to go back to does the navigator get the event. Both reads of fragment.b throw
                // ViewNotBoundException.a when it is null.
                if ((webView as wf_2).e.canGoBack()) {
                    val webView2 = fragment.b ?: throw ViewNotBoundException.a
                    (webView2 as wf_2).e.goBack()
                } else {
                    val habNavigator = fragment.h() as uk
                    habNavigator.g(w6_2.n)
                }
                return
            }
            18 -> {
                val fragment = target as fh
                val habNavigator = fragment.h() as Y9_2
                habNavigator.g(p9_2.f)
            }
            19 -> {
                val fragment = target as Pj
                val habNavigator = fragment.h() as k4_2
                habNavigator.g(p9_2.f)
            }
            20 -> {
                val fragment = target as bk
                val habNavigator = fragment.h() as A5_2
                (habNavigator.e as O6_2).a(e5_2.a)
            }
            21 -> {
                // Kind 21 hands both the card view and the clicked view to the static helper.
                BankCardView.j(target as BankCardView, v)
                return
            }
            22 -> {
                (target as DetailsFragment).requireActivity().onBackPressed()
                return
            }
            23 -> {
                // Kind 23 delegates to a static helper that receives the input view as its only
                // argument.
                CheckoutInputClicks.onIconClick(target as CheckoutTextInputView)
                return
            }
            24 -> {
                SPayButton.a(target as SPayButton, v)
                return
            }
            25 -> {
                val fragment = target as OverviewFragment
                // The router comes from the fragment's view model, not from the fragment as in
                // kind 8.
                val router2 = fragment.viewModel().router
                router2.exit()
                return
            }
            26 -> {
                val fragment = target as PhoneInputFragment
                val phoneInput = fragment.phoneInput
                // With no phone input view, the click is ignored without refreshing state.
                if (phoneInput == null) return
                val text = phoneInput.text
                text?.clear()
                // refreshState runs after the text is cleared, so the fragment sees the empty
                // input.
                fragment.refreshState()
                return
            }
            27 -> {
                val lockCodeEntryFragment = target as LockCodeEntryFragment
                lockCodeEntryFragment.onActionClick()
                return
            }
            28 -> {
                val changeLockCodeFragment = target as ChangeLockCodeFragment
                // The whole branch is skipped when codeInput is null.
                if (changeLockCodeFragment.codeInput == null) return
                // The cursor end is read before the toggle, because changing the transformation
                // method can reset the selection. It is restored below only when it is not
                // negative, so a field with no selection (-1) is left alone.
                val selectionEnd = changeLockCodeFragment.codeInput!!.selectionEnd
                val codeInput = changeLockCodeFragment.codeInput
                // The input toggles: a masked field becomes plain, and any other state, including
                // no transformation, becomes masked.
                if (codeInput != null && codeInput.transformationMethod is PasswordTransformationMethod) {
                    changeLockCodeFragment.codeInput!!.setTransformationMethod(null)
                } else {
                    changeLockCodeFragment.codeInput!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                }
                if (selectionEnd >= 0) {
                    changeLockCodeFragment.codeInput!!.setSelection(selectionEnd)
                }
                // The state refresh comes after both the toggle and the cursor restore.
                changeLockCodeFragment.refreshState()
                return
            }
            else -> {
                // Every kind not listed above, including negative ones, lands here and requires a
                // HomeFragment target. HomeRefreshJob then runs in that fragment's viewModelScope.
                val fragment = target as HomeFragment
                val viewModel = fragment.viewModel()
                viewModel.viewModelScope.launch(block = HomeRefreshJob(viewModel, null))
            }
        }
    }
}
