/*
 * Connects a RuntimeViewModel to the confirmation help UI. The body first works out which of its
 * four parameters changed, then remembers one handler per input. It passes controller.b,
 * CanTraceCommand and a mapper of route and isConfirmMethodPhoneAvailable to D8.a_2.H, and casts
 * the value it returns to ConfirmationHelpState. Finally it hands that state, the shared
 * messageFlow and the two click callbacks to W2.A_2.i.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import ru.evtatia.sdk.auth.AuthHostConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.DefaultErrorMessageSuspend
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Read once, when this file's class is initialized, so the string keeps whatever host value was
 * current at that moment.
 */
@JvmField
val HELP_URL: String = "https://${AuthHostConfig.host.value}/page?id=536016#feedback"

// Compose-lowered body: `dirty` carries the change bits of each parameter.
public fun ConfirmationHelpController(controller: RuntimeViewModel<ConfirmationHelpEvent, ConfirmationHelpResult>, route: AuthRoute.ConfirmationHelp, isConfirmMethodPhoneAvailable: Boolean, router: AuthRouter, composer: Composer, changed: Int) {
    var dirty: Int = changed
    var value: Any?
    val obj: Composer = composer.startRestartGroup(1986479642)
    // Each parameter has two bits here. If the caller left them clear, the composer is asked, and
    // 4 records the controller as changed while 2 records it as the same. The next blocks do the
    // same for route (32/16), the flag (256/128) and router (2048/1024).
    if ((changed and 6) == 0) {
        dirty = (if (obj.changedInstance(controller)) 4 else 2) or changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (obj.changed(route)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (obj.changed(isConfirmMethodPhoneAvailable)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        val changed1: Boolean
        // With bit 4096 set, router is compared by identity. Otherwise it is compared by equality.
        if ((changed and 4096) == 0) {
            changed1 = obj.changed(router)
        } else {
            changed1 = obj.changedInstance(router)
        }
        dirty = dirty or (if (changed1) 2048 else 1024)
    }
    // Skips only when the force bit 1 is clear and every parameter carries its same bit:
    // 2+16+128+1024 = 1170. A changed route puts 32 in place of 16, so the masked value becomes
    // 1154 and the body runs.
    if ((dirty and 1171) == 1170 && obj.skipping) {
        obj.skipToGroupEnd()
    } else {
        val context: Context = obj.consume(LocalContext)
        obj.startReplaceGroup(-1097482430)
        value = obj.rememberedValue()
        // Created on the first pass only, so the same messageFlow instance reaches the error
        // handler and W2.A_2.i on every later pass.
        if (value === Composer.Empty) {
            value = V4.V_2.u(0, 7, null)
            obj.updateRememberedValue(value)
        }
        val messageFlow: X9.n_2 = value as X9.n_2
        obj.endReplaceGroup()
        val localService: androidx.compose.ui.platform.UriHandler = obj.consume(M0.u0_2.r) as androidx.compose.ui.platform.UriHandler
        val effects = controller.c
        obj.startReplaceGroup(-1097478867)
        val localServiceChanged: Boolean = obj.changedInstance(localService)
        value = obj.rememberedValue()
        // Rebuilt whenever a different UriHandler instance is provided.
        if (localServiceChanged || value === Composer.Empty) {
            value = spay.payment.D4_2(localService, null, 28)
            obj.updateRememberedValue(value)
        }
        val effectHandler: Function2<Any?, Any?, Any?> = value as Function2<Any?, Any?, Any?>
        obj.endReplaceGroup()
        D8.a_2.G(effects, effectHandler, obj, 0)
        val errors = controller.d
        obj.startReplaceGroup(-1097472418)
        // Uses `or` rather than `||`, so both changedInstance reads happen on every pass. The
        // handler is rebuilt if either messageFlow or context is a new instance.
        val errorHandlerChanged: Boolean = obj.changedInstance(messageFlow) or obj.changedInstance(context)
        value = obj.rememberedValue()
        if (errorHandlerChanged || value === Composer.Empty) {
            value = DefaultErrorMessageSuspend(messageFlow, context, null, 2)
            obj.updateRememberedValue(value)
        }
        val errorHandler: Function2<Any?, Any?, Any?> = value as Function2<Any?, Any?, Any?>
        obj.endReplaceGroup()
        D8.a_2.G(errors, errorHandler, obj, 0)
        val states = controller.b
        val initialState = CanTraceCommand
        obj.startReplaceGroup(-1097462724)
        // Reuses the bits already in dirty instead of asking the composer again: 32 under mask 112
        // means route differed, and 256 under mask 896 means the flag differed.
        val mapperChanged: Boolean = ((dirty and 112) == 32) or ((dirty and 896) == 256)
        value = obj.rememberedValue()
        if (mapperChanged || value === Composer.Empty) {
            value = Ce.k_2(route, isConfirmMethodPhoneAvailable, 3)
            obj.updateRememberedValue(value)
        }
        val mapper: Function1<Any?, Any?> = value as Function1<Any?, Any?>
        obj.endReplaceGroup()
        val state: ConfirmationHelpState = D8.a_2.H(states, initialState, mapper, obj, 48).value as ConfirmationHelpState
        obj.startReplaceGroup(-1097458159)
        val controllerChanged: Boolean = obj.changedInstance(controller)
        value = obj.rememberedValue()
        if (controllerChanged || value === Composer.Empty) {
            value = HelpClickReference(controller, 0)
            obj.updateRememberedValue(value)
        }
        val onHelpClick: Function0<Unit> = value as Function0<Unit>
        obj.endReplaceGroup()
        obj.startReplaceGroup(-1097457125)
        // With bit 4096 set, the masked value is at least 4096, so the first test fails and the
        // identity check decides whether router::back is rebound.
        val routerChanged: Boolean = (dirty and 7168) == 2048 || ((dirty and 4096) != 0 && obj.changedInstance(router))
        value = obj.rememberedValue()
        if (routerChanged || value === Composer.Empty) {
            value = router::back
            obj.updateRememberedValue(value)
        }
        val onBack: Function0<Unit> = value as Function0<Unit>
        obj.endReplaceGroup()
        W2.A_2.i(state, messageFlow, onHelpClick, onBack, obj, 0)
    }
    // Reruns with the same arguments and bit 1 set, which makes the skip test above fail, so a
    // restart always runs the body.
    obj.endRestartGroup()?.updateScope { nextComposer, _ ->
        ConfirmationHelpController(controller, route, isConfirmMethodPhoneAvailable, router, nextComposer, changed or 1)
    }
}
