/*
 * Adapts stored arguments into a two-argument function. When called with a Composer and an
 * Integer, it renders BitUtils.ComposeActionContent with the stored model, provider, action
 * callback and modifier. Both values of kind lead to the same call with the same arguments, so
 * kind does not change what is rendered.
 */
package app.compose4;

import app.components.BitUtils;
import app.composeflags.ComposeRuntime;
import app.model2.Applications;
import app.launcher2.ApplicationsProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Applications model;
    public final ApplicationsProvider config;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int flags;

    public ComposeActionLambda(Applications model, ApplicationsProvider config, Function1 onAction, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.config = config;
        this.onAction = onAction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                // The first argument must be a Composer and the second an Integer. The Integer is
                // unboxed only to check it, so a wrong type or a null fails here with a
                // ClassCastException or NullPointerException.
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();

                // Bit 0 is forced on before conversion: flags 6 becomes 7, and flags 7 stays 7.
                int changedFlags = ComposeRuntime.changedFlags(flags | 1);
                ApplicationsProvider provider = this.config;
                Modifier mod = this.modifier;

                BitUtils.ComposeActionContent(model, provider, onAction, mod, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) o1;
                ((Integer) o2).intValue();

                int defaultChanged = ComposeRuntime.changedFlags(flags | 1);
                ApplicationsProvider defaultProvider = this.config;
                Function1 defaultAction = this.onAction;
                Modifier defaultModifier = this.modifier;

                BitUtils.ComposeActionContent(model, defaultProvider, defaultAction, defaultModifier, otherComposer, defaultChanged);
                return Unit.INSTANCE;
        }
    }
}
