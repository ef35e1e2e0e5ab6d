/*
 * Runs one of thirty suspendable bodies, chosen by `kind`, inside a single class instead of one
 * class per body. `create` copies the stored receiver and payload into a fresh block with the same
 * `kind`, and `invoke` runs that copy's `invokeSuspend`. Most kinds hand a collector that wraps
 * the payload screen to the receiver's `b` method. The other kinds run binding use cases on
 * `BindingViewModel`, cache the SDK init config, parse and store a BNPL offer, load a state value,
 * or set up `RedirectActivity` step by step. `label` records which suspension point a resumed call
 * must continue from.
 */
package spay.payment

import android.os.Bundle
import Y9.A0_2
import Y9.Y_2
import Y9.g0_2
import Y9.h_2
import Y9.y0_2
import Z9.n_2
import collectors.ScreenCollector
import common.ObjectSupplier
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class CoroutineBlock : t8.i, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the body in `invokeSuspend` and the casts in `create`, so a copy built by `create`
     * must keep the same value to run the same body.
     */
    private val kind: Int
    /**
     * Is 0 before the first run and is set just before each suspending call, so a resume can jump
     * past work already done.
     */
    private var label: Int = 0
    /**
     * Is mutable because kinds 13, 25 and `create` for kind 13 store values here that must survive
     * a suspension.
     */
    private var receiver: Any?
    private val payload: Any?

    constructor(receiver: Any?, payload: Any?, completion: r8.d_2, kind: Int) : super(2, completion) { this.kind = kind; this.receiver = receiver; this.payload = payload }
    /**
     * Leaves receiver null, because the kinds built this way (13 and 25) fill it in later from the
     * invoke argument or from the view model's state.
     */
    constructor(payload: BaseViewModel, completion: r8.d_2, kind: Int) : super(2, completion) { this.kind = kind; this.payload = payload; this.receiver = null }
    /**
     * Takes its arguments in a different order from the first constructor, which is why `create`
     * passes completion second for most kinds and third for kinds 2, 6, 12, 16 and 19.
     */
    constructor(receiver: h_2, completion: r8.d_2, payload: Any?, kind: Int) : super(2, completion) { this.kind = kind; this.receiver = receiver; this.payload = payload }

    /**
     * Rebuilds this block for a new completion, casting receiver and payload to the types its kind
     * expects; for example, kind 6 yields a new block with the same `BindingViewModel` and OTP
     * string. Kind 13 ignores the stored receiver and uses `value`, and any kind above 28 falls
     * into the final branch as kind 29.
     */
    override fun create(value: Any?, completion: r8.d_2): r8.d_2 = when (kind) {
        0 -> CoroutineBlock(receiver as Y_2, completion, payload as PaymentScreen, 0)
        1 -> CoroutineBlock(receiver as g0_2, completion, payload as BindingScreen, 1)
        2 -> CoroutineBlock(receiver as RedirectActivity, payload as Bundle, completion, 2)
        3 -> CoroutineBlock(receiver as Y_2, completion, payload as BindingScreen, 3)
        4 -> CoroutineBlock(receiver as g0_2, completion, payload as OtpScreen, 4)
        5 -> CoroutineBlock(receiver as Y_2, completion, payload as CardsScreen, 5)
        6 -> CoroutineBlock(receiver as BindingViewModel, payload as String, completion, 6)
        7 -> CoroutineBlock(receiver as g0_2, completion, payload as AuthScreen, 7)
        8 -> CoroutineBlock(receiver as Y_2, completion, payload as ConfirmScreen, 8)
        9 -> CoroutineBlock(receiver as g0_2, completion, payload as LoadingScreen, 9)
        10 -> CoroutineBlock(receiver as Y_2, completion, payload as ErrorScreen, 10)
        11 -> CoroutineBlock(receiver as Y_2, completion, payload as PlanScreen, 11)
        12 -> CoroutineBlock(receiver as SPaySdkApp, payload as SPaySdkInitConfig, completion, 12)
        13 -> { val b = CoroutineBlock(payload as PaymentPlanViewModel, completion, 13); b.receiver = value; b }
        14 -> CoroutineBlock(receiver as Y_2, completion, payload as SuccessScreen, 14)
        15 -> CoroutineBlock(receiver as Y_2, completion, payload as RedirectActivity, 15)
        16 -> CoroutineBlock(receiver as BindingViewModel, payload as BindingRequest, completion, 16)
        17 -> CoroutineBlock(receiver as Y_2, completion, payload as BonusScreen, 17)
        18 -> CoroutineBlock(receiver as Y_2, completion, payload as OfferScreen, 18)
        19 -> CoroutineBlock(receiver as BindingViewModel, payload as BindingConfirmation, completion, 19)
        20 -> CoroutineBlock(receiver as g0_2, completion, payload as WebScreen, 20)
        21 -> CoroutineBlock(receiver as Y_2, completion, payload as ProfileScreen, 21)
        22 -> CoroutineBlock(receiver as Y_2, completion, payload as ConsentScreen, 22)
        23 -> CoroutineBlock(receiver as Y_2, completion, payload as LimitScreen, 23)
        24 -> CoroutineBlock(receiver as Y_2, completion, payload as PartsScreen, 24)
        25 -> CoroutineBlock(payload as StateLoaderViewModel, completion, 25)
        26 -> CoroutineBlock(receiver as g0_2, completion, payload as HelpScreen, 26)
        27 -> CoroutineBlock(receiver as y0_2, completion, payload as DialogScreen, 27)
        28 -> CoroutineBlock(receiver as A0_2, completion, payload as DialogScreen, 28)
        else -> CoroutineBlock(receiver as n_2, completion, payload as MainScreen, 29)
    }

    /**
     * Kind 13 builds its block directly so that `value` is cast to a nullable
     * `PaymentPlanBnplResponseBody`. Every kind then starts `invokeSuspend` with `n8.D_2.a` as its
     * first result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when (kind) {
        13 -> { val b = CoroutineBlock(payload as PaymentPlanViewModel, completion as r8.d_2, 13); b.receiver = (value as PaymentPlanBnplResponseBody?); b.invokeSuspend(n8.D_2.a) }
        else -> (create(value, completion as r8.d_2) as CoroutineBlock).invokeSuspend(n8.D_2.a)
    }

    /**
     * Each branch holds one kind's body. A finished body returns `s`, and a body that is waiting
     * returns COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Holds the parsed offer and is used only by kind 13.
        var a: ParsedOffer? = null
        val suspended: Any? = s8.a_2.COROUTINE_SUSPENDED
        // Is the result for a body that ends without suspending; some branches replace it with the
        // suspension marker or with their own result.
        var s: Any? = n8.D_2.a
        when (kind) {
            // Shows the pattern most kinds share: on the first run (label 0) set label to 1 and
            // call the suspending step, and on a resume at label 1 finish with the default result.
            // Any other label throws, because this body has only one suspension point.
            0 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(ScreenCollector(payload as PaymentScreen, 25), this) == suspended) s = suspended }
            // The return value of `b` is not checked here, so this body always reports suspended
            // on its first run and finishes only when resumed; kinds 4, 7, 9, 20, 26 and 28 do the
            // same.
            1 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; (receiver as g0_2).b(EventCollector(payload as BindingScreen, 0), this); s = suspended }
            2 -> {
                val activity = receiver as RedirectActivity
                // Label 3 means the call to `awaitCompletion` has resumed, so nothing is left to
                // do.
                if (label == 3) { z5.a_2.W(result); return s }
                // A resume at label 2 comes back from `awaitSession` and skips straight to
                // restoring state, without injecting dependencies again.
                if (label == 2) z5.a_2.W(result) else {
                    // The first run waits for initialization. If that call returns without
                    // suspending, control falls through to injection just as a resume at label 1
                    // would.
                    if (label == 0) { z5.a_2.W(result); label = 1; if (RedirectActivity.awaitInitialization(activity, this) == suspended) return suspended }
                    else if (label == 1) z5.a_2.W(result)
                    else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Injects the activity's dependencies once the SDK component is available
                    val component = ComponentHolder.component
                    // When no component is available, injection is skipped but the flow still goes
                    // on to wait for the session.
                    if (component != null) {
                        activity.redirectHandler = component.redirectHandlerProvider.get()
                        val core = component.core
                        // Builds the factory from a fresh `get()` on each provider, and reads the
                        // session repository provider a second time for the field below.
                        activity.viewModelFactory = RedirectViewModelFactory(core.sessionRepositoryProvider.get(), core.environment(), component.analyticsProvider.get(),
                            core.featureFlagsProvider.get(), component.paymentRepositoryProvider.get(), component.errorMapperProvider.get(),
                            ObjectSupplier(21))
                        activity.sessionRepository = core.sessionRepositoryProvider.get()
                        activity.router = component.createRouter()
                        core.loggerProvider.get()
                        activity.theme = core.themeProvider.get()
                    }
                    // Is set before waiting so that a resume lands on `restoreState` and not on
                    // injection.
                    label = 2
                    if (RedirectActivity.awaitSession(activity, this) == suspended) return suspended
                }
                // Restores from the saved Bundle payload whether `awaitSession` suspended or
                // returned at once.
                RedirectActivity.restoreState(activity, payload as Bundle)
                // Views are set up and observers started only when a view model is present;
                // otherwise the body goes straight to waiting for completion.
                if (activity.viewModel != null) {
                    activity.setupViews()
                    // Each read of `viewModel` re-checks it and throws NullPointerException if it
                    // has become null since the check above.
                    val events = g0_2((activity.viewModel ?: run { kotlin.jvm.internal.l_2.k("viewModel"); throw NullPointerException() }).events)
                    // Starts the events observer; the state and effects observers below are
                    // started the same way, one per view model stream, with the activity passed
                    // twice.
                    V9.C_2.A(androidx.lifecycle.n0_2.i(activity), null, null, EventsObserver(activity, events, null, activity), 3)
                    val state = Y_2((activity.viewModel ?: run { kotlin.jvm.internal.l_2.k("viewModel"); throw NullPointerException() }).state, 0)
                    V9.C_2.A(androidx.lifecycle.n0_2.i(activity), null, null, StateObserver(activity, state, null, activity), 3)
                    val effects = g0_2((activity.viewModel ?: run { kotlin.jvm.internal.l_2.k("viewModel"); throw NullPointerException() }).effects)
                    V9.C_2.A(androidx.lifecycle.n0_2.i(activity), null, null, EffectsObserver(activity, effects, null, activity), 3)
                }
                // After the last step the body waits for completion, and the resume at label 3
                // returns through the check at the top of this branch.
                label = 3; if (RedirectActivity.awaitCompletion(activity, this) == suspended) return suspended
            }
            3 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(EventCollector(payload as BindingScreen, 1), this) == suspended) s = suspended }
            4 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; (receiver as g0_2).b(CommandCollector(payload as OtpScreen, 0), this); s = suspended }
            5 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(ScreenCollector(payload as CardsScreen, 26), this) == suspended) s = suspended }
            // Wraps the OTP string from the payload in a `CreateBindingOtpRequestBody` inside
            // `CreateBindingOtpParams` with flag true, then runs the view model's
            // `createBindingOtp` use case.
            6 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); val c = (receiver as BindingViewModel).createBindingOtp; var q = CreateBindingOtpParams(CreateBindingOtpRequestBody(payload as String), true); label = 1; if (c.execute(q, ca.d_2.c, this) == suspended) s = suspended }
            7 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; (receiver as g0_2).b(EffectCollector(payload as AuthScreen, 0), this); s = suspended }
            8 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(ScreenCollector(payload as ConfirmScreen, 27), this) == suspended) s = suspended }
            9 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; (receiver as g0_2).b(ScreenCollector(payload as LoadingScreen, 28), this); s = suspended }
            // Uses the same single-step pattern as kind 0, with the error screen as payload.
            10 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(ScreenCollector(payload as ErrorScreen, 29), this) == suspended) s = suspended }
            11 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(StateCollector(payload as PlanScreen, 0), this) == suspended) s = suspended }
            // Hands the SDK init config to the app's cache-to-preferences accessor, and finishes
            // with the default result unless that call suspends.
            12 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if (SPaySdkApp.`_access$cacheConfigToPreferences`(receiver as SPaySdkApp, payload as SPaySdkInitConfig, this) == suspended) s = suspended }
            // Parses `offerText` when the response and its text are present. A null body, a null
            // text or a null parse result returns null and leaves the repository untouched. A
            // parsed offer is kept in `receiver` before the repository update so that a resume can
            // return it; for example, a body with offer text "X" that OfferParser accepts stores
            // `OfferUpdate` with the parsed text and returns the parsed offer.
            13 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); s = (receiver as ParsedOffer); z5.a_2.W(result) } else { z5.a_2.W(result); a = (receiver as PaymentPlanBnplResponseBody?)?.offerText?.let { OfferParser.parse(it) }; if (a != null) { val repository = (payload as PaymentPlanViewModel).offerRepository; val update = OfferUpdate(a.text); receiver = a; label = 1; if (repository.update(update, this) == suspended) return suspended }; s = a }
            14 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(StateCollector(payload as SuccessScreen, 1), this) == suspended) s = suspended }
            15 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(RedirectCollector(payload as RedirectActivity, 2), this) == suspended) s = suspended }
            // Passes the payload `BindingRequest` unchanged to the view model's `requestBinding`
            // use case.
            16 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); val c = (receiver as BindingViewModel).requestBinding; label = 1; if (c.execute(payload as BindingRequest, ca.d_2.c, this) == suspended) s = suspended }
            17 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(StateCollector(payload as BonusScreen, 2), this) == suspended) s = suspended }
            18 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(StateCollector(payload as OfferScreen, 3), this) == suspended) s = suspended }
            // Passes the payload `BindingConfirmation` unchanged to the view model's
            // `confirmBinding` use case.
            19 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); val c = (receiver as BindingViewModel).confirmBinding; label = 1; if (c.execute(payload as BindingConfirmation, ca.d_2.c, this) == suspended) s = suspended }
            20 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; (receiver as g0_2).b(StateCollector(payload as WebScreen, 4), this); s = suspended }
            21 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(StateCollector(payload as ProfileScreen, 6), this) == suspended) s = suspended }
            22 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(StateCollector(payload as ConsentScreen, 5), this) == suspended) s = suspended }
            23 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(ScreenCollector(payload as LimitScreen, 17), this) == suspended) s = suspended }
            // Uses the same single-step pattern, with an `ItemCollector` over the parts screen.
            24 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as Y_2).b(ItemCollector(payload as PartsScreen, 0), this) == suspended) s = suspended }
            25 -> {
                val flow: A0_2
                val loaded: Any?
                if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); flow = receiver as A0_2; z5.a_2.W(result); loaded = result } else { z5.a_2.W(result); val p = payload as StateLoaderViewModel; flow = p.state; receiver = flow; label = 1; val loader = p.loader; loaded = V9.C_2.L(ca.d_2.c, LoadTask(loader, null, 9), this); if (loaded == suspended) return suspended }
                // Runs on both paths, after an immediate load and after a resume, so the loaded
                // value always goes through the same `l` call.
                flow.l(loaded)
            }
            26 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; (receiver as g0_2).b(MessageCollector(payload as HelpScreen, 0), this); s = suspended }
            // Unlike kind 28 below, this branch checks whether `b` suspended, so it can finish on
            // its first run.
            27 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as y0_2).b(ValueCollector(payload as DialogScreen, 0), this) == suspended) s = suspended }
            28 -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; (receiver as A0_2).b(ValueCollector(payload as DialogScreen, 2), this); s = suspended }
            else -> if (label != 0) { if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine"); z5.a_2.W(result) } else { z5.a_2.W(result); label = 1; if ((receiver as n_2).b(ScreenCollector(payload as MainScreen, 18), this) == suspended) s = suspended }
        }
        // Returns the default result, COROUTINE_SUSPENDED, or the parsed offer of kind 13,
        // depending on which branch ran.
        return s
    }
}
