/*
 * Function0 whose behaviour depends on kind. Kind 0 runs the wrapped action only when flag is
 * false, and kind 1 only when flag is true; both return Unit.INSTANCE. Any other kind returns a
 * new ConfirmationHelpViewModelFactory built from the stored SessionType and flag.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory;
import ru.evtatia.sdk.two_fa.domain.SessionType;

public final class ConditionalAction implements Function0 {
    public final Object action;
    public final boolean flag;
    public final int kind;

    public ConditionalAction(boolean flag, Function0 action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
    }

    /**
     * This constructor fixes kind at 2, so invoke builds the factory; action must be a SessionType
     * because the default branch casts it.
     */
    public ConditionalAction(SessionType action, boolean flag) {
        this.kind = 2;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (!flag) {
                    ((Function0) action).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (flag) {
                    ((Function0) action).invoke();
                }
                return Unit.INSTANCE;
            default:
                return new ConfirmationHelpViewModelFactory((SessionType) action, flag);
        }
    }
}
