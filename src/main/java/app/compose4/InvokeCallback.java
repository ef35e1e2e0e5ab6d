/*
 * Packs a callback and a message into a no-argument function. On every call it passes the message
 * to the callback and returns Unit, and both kind branches do exactly this.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeCallback implements Function0 {
    public final int kind;
    public final Function1 action;
    public final String message;

    public InvokeCallback(int kind, Function1 action, String message) {
        this.kind = kind;
        this.action = action;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke(message);
                return Unit.INSTANCE;
            default:
                action.invoke(message);
                return Unit.INSTANCE;
        }
    }
}
