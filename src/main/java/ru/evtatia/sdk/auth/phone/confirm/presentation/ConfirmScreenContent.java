/*
 * Composable content for the phone confirm screen. On each composition it reads the loading flag
 * from loadingState and hands that flag, the close callback and a wrapped top bar lambda to e_2.k.
 * The top bar gets the product type, the confirm state and the retry callback, captured from the
 * fields when the lambda is built.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.State;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.auth.Config;

public final class ConfirmScreenContent implements Function2 {
    public final Function0 onClose;
    public final Function0 onRetry;
    public final ConfirmState state;
    public final State loadingState;
    public final Config.ProductType productType;

    public ConfirmScreenContent(Function0 function0, State loadingState, Config.ProductType productType, ConfirmState confirmState, Function0 function02) {
        this.onClose = function0;
        this.loadingState = loadingState;
        this.productType = productType;
        this.state = confirmState;
        this.onRetry = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // skip recomposition when nothing changed
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Reading the State during composition makes a later change to the flag recompose this
            // content; a null value would throw on booleanValue below.
            Boolean value = (Boolean) this.loadingState.getValue();
            Function0 function0 = this.onRetry;
            Config.ProductType productType = this.productType;
            ConfirmState confirmState = this.state;
            // The top bar lambda is wrapped by h0.c_2.d under a fixed integer; onClose goes
            // straight to e_2.k, while onRetry reaches only PhoneConfirmTopBar.
            com.bumptech.glide.e_2.k(null, null, this.onClose, null, h0.c_2.d(-1361811648, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, changed) -> {
                PhoneConfirmTopBarKt.PhoneConfirmTopBar(productType, confirmState, function0, c, 0);
                return Unit.INSTANCE;
            }, composer), 0L, 0L, value.booleanValue(), composer, 196608, 215);
        }
        return Unit.INSTANCE;
    }
}
