/*
 * Routes a View click to one of many handlers, chosen by an integer screen code fixed when the
 * listener is built. Each branch casts the two untyped fields to the pair it expects. Most
 * branches take the clicked adapter holder's item and pass it to a typed click action. The others
 * navigate, start an animation, send an action to a store or call a BankCardView helper. The
 * clicked view is used only by the BankCardView branches.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BindingViewHolder
import app.ui4.ApplicationUiItem
import app.apps.AppClickAction
import app.common.SelectionAction
import app.entries.EntryClickAction
import app.logs.list.LogClickAction
import app.menu.MenuEntry
import app.menu.ui.MenuAdapter
import app.mvi.ActionStore
import app.navigation.ExternalScreen
import app.options.OptionClickAction
import app.toggles.ToggleClickAction
import spay.payment.Aj
import spay.payment.F2_2
import spay.payment.Jf_2
import spay.payment.U7_2
import spay.payment.f1
import spay.payment.jc_2
import spay.payment.ph
import ru.evtatia.sdk.kassa.payments.contract.I_2
import ru.evtatia.sdk.kassa.payments.contract.K_2
import ru.evtatia.sdk.kassa.payments.contract.n_2
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView

/**
 * Each branch casts controller and log to its own types, so a listener built with a pair that does
 * not match its screen code throws ClassCastException when clicked.
 */
class ClickListener(
    val screen: Int,
    val controller: Any?,
    val log: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The numbers are only branch keys, and some branches share one key set (1 and 2, 5 and 6,
        // 8 and 9). Every branch performs one side effect and returns.
        when(screen) {
            0 -> {
                // Navigation goes through the restored view model's router, using the String in
                // log as the external screen argument.
                val viewModel = (controller as RestoredBaseline).viewModel()
                val log = log as String
                viewModel.router.navigateTo(ExternalScreen(log))
                return
            }
            1, 2 -> {
                // The holder's item is read at click time, not when the listener is created.
                val event = (log as BindingViewHolder).item
                (controller as SelectionAction).invoke(event)
                return
            }
            3 -> {
                val click = (log as BindingViewHolder).item
                (controller as ScreenActionHandler).invoke(click)
                return
            }
            4 -> {
                val click = (log as BindingViewHolder).item
                (controller as LogClickAction).invoke(click)
                return
            }
            5, 6 -> {
                val click = (log as BindingViewHolder).item
                (controller as OptionClickAction).invoke(click)
                return
            }
            7 -> {
                val click = (log as BindingViewHolder).item
                (controller as EntryClickAction).invoke(click)
                return
            }
            8, 9 -> {
                val click = (log as BindingViewHolder).item
                (controller as ToggleClickAction).invoke(click)
                return
            }
            10 -> {
                val click = log as ApplicationUiItem
                (controller as AppClickAction).invoke(click)
                return
            }
            11 -> {
                val route = controller as F2_2
                // A null callback makes the click do nothing. Otherwise the callback is called
                // with log as its only argument, and its result is ignored.
                val callback = route.e
                if (callback != null) {
                    @Suppress("UNCHECKED_CAST")
                    (callback as (Any?) -> Any?).invoke(log)
                }
                return
            }
            12 -> {
                val layout = controller as ConstraintLayout
                // The Animation in log runs on the layout held as controller, not on the clicked
                // view v.
                layout.startAnimation(log as Animation)
                return
            }
            13 -> {
                val sheet = controller as jc_2
                val goal = log as U7_2
                (sheet.h() as f1).f(Jf_2(goal.c.text.toString()))
                return
            }
            14 -> {
                val owner = controller as Aj
                val click = log as ph
                owner.c.invoke(click)
                return
            }
            15 -> {
                // Branches 15 to 17 look up the ActionStore the same way and differ only in the
                // action they build around log.
                val store = (controller as n_2).e.value as ActionStore
                store.handle(K_2(log as ru.evtatia.sdk.kassa.payments.model.i, null))
                return
            }
            16 -> {
                val store = (controller as n_2).e.value as ActionStore
                store.handle(I_2(log as ru.evtatia.sdk.kassa.payments.model.e_2))
                return
            }
            17 -> {
                val store = (controller as n_2).e.value as ActionStore
                store.handle(I_2(ru.evtatia.sdk.kassa.payments.model.c_2(log as String)))
                return
            }
            18 -> {
                // Branches 18 and 19 pass the card view, the payload in log and the clicked view v
                // to static BankCardView helpers.
                BankCardView.w(controller as BankCardView, log as Intent, v)
                return
            }
            19 -> {
                BankCardView.k(controller as BankCardView, log as ru.evtatia.sdk.kassa.payments.ui.view.c_2, v)
                return
            }
            20 -> {
                val adapter = controller as MenuAdapter
                val click = log as MenuEntry
                // Hands the MenuEntry to the adapter's onEntryClick callback.
                adapter.onEntryClick.invoke(click)
                return
            }
            else -> {
                // Any unlisted code, such as 21 or a negative number, takes this path, which
                // behaves the same as branch 3.
                val click = (log as BindingViewHolder).item
                (controller as ScreenActionHandler).invoke(click)
                return
            }
        }
    }
}
