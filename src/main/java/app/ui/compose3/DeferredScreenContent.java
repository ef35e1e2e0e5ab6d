/*
 * Holds the arguments of one of three composable screen calls and replays that call when Compose
 * invokes it with a Composer and flags. Each constructor fixes kind: 0 for the fuel types screen,
 * 1 for a phone confirmation screen, 2 for a two-factor entry screen. Each constructor also fills
 * the same ten generic slots. The private invoke casts those slots back to the types that
 * constructor took and forwards them, along with the composer and the recomputed flags.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.lang.Unit;

import app.ui.compose.PaddingValues;

import app.ui.compose4.UiComponents;

import app.ui.state.ComposeState;

import composeruntime.ComposeRuntime;

import functional.BiTransformer;
import functional.Transformer;

import image.loader.ImageLoaderAdapter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.C_2;

// Composable content of several screens; kind selects which one is drawn.
public final class DeferredScreenContent implements BiTransformer {
    /**
     * Chosen by the constructor and never changed. It decides both the meaning of the slots and
     * which screen is called.
     */
    public final int kind;
    public final Object state;
    public final Function0 action;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Function0 otherAction;
    public final Object fifthArg;
    public final Object sixthArg;
    /**
     * Flags captured at construction. They, and not the flags passed to invoke, drive the
     * recomposition that gets forwarded.
     */
    public final int changed;

    /**
     * kind 0: the arguments land in the slots in the same order as the FuelTypesScreen parameters.
     */
    public DeferredScreenContent(FuelTypesState state, Function0 action, Transformer firstArg, Transformer secondArg, BiTransformer thirdArg, Transformer fourthArg, Function0 otherAction, Modifier fifthArg, PaddingValues sixthArg, int changed) {
        this.kind = 0;
        this.state = state;
        this.action = action;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.otherAction = otherAction;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changed = changed;
    }

    @Override // functional.BiTransformer
    public final Object invoke(Object obj, Object obj2) {
        // Every branch makes the same call; the real dispatch on kind happens in the private
        // invoke.
        Object objInvoke;
        switch (this.kind) {
            case 0:
                objInvoke = invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                objInvoke = invoke((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                return invoke((Composer) obj, ((Number) obj2).intValue());
        }
        return objInvoke;
    }

    private Object invoke(Composer composer, int i) {
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so a stored 0b100 goes
        // in as 0b101. The i argument plays no part.
        int iUpdateChangedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.fifthArg;
                PaddingValues paddingValues = (PaddingValues) this.sixthArg;
                UiComponents.FuelTypesScreen((FuelTypesState) this.state, this.action, (Transformer) this.firstArg, (Transformer) this.secondArg, (BiTransformer) this.thirdArg, (Transformer) this.fourthArg, this.otherAction, modifier, paddingValues, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function0 fifth = (Function0) this.fifthArg;
                Function0 sixth = (Function0) this.sixthArg;
                // For kind 1, thirdArg holds the ProductType and fourthArg the ProcessType,
                // matching the constructor below. The call order differs from the slot numbering,
                // so a swap here would fail the casts at runtime.
                ru.evtatia.sdk.auth.phone.confirm.presentation.l_2.b((ru.evtatia.sdk.auth.phone.confirm.presentation.o) this.state, (ComposeState) this.secondArg, (ProcessType) this.fourthArg, (Config.ProductType) this.thirdArg, this.action, this.otherAction, (Transformer) this.firstArg, fifth, sixth, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                ru.evtatia.sdk.two_fa.entryPoint.impl.h_2 entryPoint = (ru.evtatia.sdk.two_fa.entryPoint.impl.h_2) this.state;
                ru.evtatia.sdk.two_fa.smsConfirm.impl.a_2 smsConfirm = (ru.evtatia.sdk.two_fa.smsConfirm.impl.a_2) this.firstArg;
                ru.evtatia.sdk.two_fa.phoneCall.impl.c_2 phoneCall = (ru.evtatia.sdk.two_fa.phoneCall.impl.c_2) this.secondArg;
                // For kind 2, fourthArg carries the email confirmation object and thirdArg the
                // two-factor Config, as the third constructor assigns them.
                C_2 emailConfirm = (C_2) this.fourthArg;
                Function0 first = this.action;
                Function0 second = this.otherAction;
                ru.evtatia.sdk.two_fa.j_2.a(entryPoint, smsConfirm, phoneCall, emailConfirm, (ru.evtatia.sdk.two_fa.Config) this.thirdArg, (ImageLoaderAdapter) this.fifthArg, (AnalyticsLogger) this.sixthArg, first, second, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind 1: parameter names match the slots they fill, not their position. fifthArg and sixthArg
     * hold plain Function0 callbacks here.
     */
    public DeferredScreenContent(ru.evtatia.sdk.auth.phone.confirm.presentation.o state, ComposeState secondArg, ProcessType fourthArg, Config.ProductType thirdArg, Function0 action, Function0 otherAction, Transformer firstArg, Function0 fifthArg, Function0 sixthArg, int changed) {
        this.kind = 1;
        this.state = state;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.action = action;
        this.otherAction = otherAction;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changed = changed;
    }

    /**
     * kind 2: fifthArg and sixthArg carry an image loader and an analytics logger, and both
     * Function0 slots are passed last to the entry point.
     */
    public DeferredScreenContent(ru.evtatia.sdk.two_fa.entryPoint.impl.h_2 state, ru.evtatia.sdk.two_fa.smsConfirm.impl.a_2 firstArg, ru.evtatia.sdk.two_fa.phoneCall.impl.c_2 secondArg, C_2 fourthArg, ru.evtatia.sdk.two_fa.Config thirdArg, ImageLoaderAdapter fifthArg, AnalyticsLogger sixthArg, Function0 action, Function0 otherAction, int changed) {
        this.kind = 2;
        this.state = state;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.action = action;
        this.otherAction = otherAction;
        this.changed = changed;
    }
}
