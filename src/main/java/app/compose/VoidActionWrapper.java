/*
 * Function0 that runs a wrapped Function0 when invoked and always returns Unit.INSTANCE. The kind
 * only picks a switch branch: kind 1 skips the call when action is null, while every other kind,
 * including values outside 0 to 24, invokes action directly. ButtonComposable creates kind 0 to
 * give Button a click handler that it remembers for each onClick.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class VoidActionWrapper implements Function0 {
    public final Function0 action;
    public final int kind;

    /**
     * Every kind except 1 needs a non-null action, because those branches invoke it without a
     * check.
     */
    public VoidActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kind 1 is the only branch with a null check, so it is the kind that tolerates an
            // absent action.
            case 1:
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            // The default branch covers negative kinds and kinds above 24, and behaves like kinds
            // 2 through 24.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
