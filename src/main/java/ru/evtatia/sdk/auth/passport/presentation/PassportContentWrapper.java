/*
 * Composable callback that draws the passport screen from everything captured at construction:
 * state, model, item list, five click handlers, nested content and a back handler. invoke takes
 * the current Composer and adjusts the stored change flags. It then passes everything straight to
 * PassportScreen in a fixed argument order.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;

import lang.Unit;

import functional.BiTransformer;

import uistate.ComposeState;

import compose.ComposeRuntime;

import ru.evtatia.sdk.kassa.payments.api.PassportScreen;

public final class PassportContentWrapper implements BiTransformer {
    public final BiTransformer content;
    public final Function0 onBack;
    public final Function0 onFifthClick;
    public final Function0 onFirstClick;
    public final Function0 onFourthClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;
    public final int changed;
    public final List items;
    public final ComposeState model;
    public final PassportState state;

    /**
     * The constructor's argument order differs from the order the fields are declared in. Keep
     * callers aligned with it: the handlers all share the Function0 type, so a swapped pair would
     * still compile.
     */
    public PassportContentWrapper(PassportState passportState, ComposeState composeState, List list, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, Function0 onFourthClick, Function0 onFifthClick, BiTransformer content, Function0 onBack, int changed) {
        this.state = passportState;
        this.model = composeState;
        this.items = list;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onFifthClick = onFifthClick;
        this.content = content;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        Composer currentComposer = (Composer) obj;
        ((Integer) changedObj).getClass();
        // Forces the lowest bit, so a captured 6 becomes 7 before updateChangedFlags.
        int updateChangedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        PassportScreen.PassportScreen(this.state, this.model, this.items, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onFifthClick, this.content, this.onBack, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
