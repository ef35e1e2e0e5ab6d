package app.compose;

import kotlin.jvm.functions.Function0;

import n8.D_2;

/**
 * Adapts an action to a Function0 that returns the unit value after running the action once.
 */
public final class VoidActionWrapper implements Function0 {
    public final Function0 action;
    public final int kind;

    public VoidActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // All kinds behave the same except kind 1. Only kind 1 tolerates a null action. Every
        // other kind, including values above 24, calls the action directly and throws
        // NullPointerException when it is null.
        switch (kind) {
            case 0:
                this.action.invoke();
                return D_2.a;
            case 1:
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return D_2.a;
            case 2:
                this.action.invoke();
                return D_2.a;
            case 3:
                this.action.invoke();
                return D_2.a;
            case 4:
                this.action.invoke();
                return D_2.a;
            case 5:
                this.action.invoke();
                return D_2.a;
            case 6:
                this.action.invoke();
                return D_2.a;
            case 7:
                this.action.invoke();
                return D_2.a;
            case 8:
                this.action.invoke();
                return D_2.a;
            case 9:
                this.action.invoke();
                return D_2.a;
            case 10:
                this.action.invoke();
                return D_2.a;
            case 11:
                this.action.invoke();
                return D_2.a;
            case 12:
                this.action.invoke();
                return D_2.a;
            case 13:
                this.action.invoke();
                return D_2.a;
            case 14:
                this.action.invoke();
                return D_2.a;
            case 15:
                this.action.invoke();
                return D_2.a;
            case 16:
                this.action.invoke();
                return D_2.a;
            case 17:
                this.action.invoke();
                return D_2.a;
            case 18:
                this.action.invoke();
                return D_2.a;
            case 19:
                this.action.invoke();
                return D_2.a;
            case 20:
                this.action.invoke();
                return D_2.a;
            case 21:
                this.action.invoke();
                return D_2.a;
            case 22:
                this.action.invoke();
                return D_2.a;
            case 23:
                this.action.invoke();
                return D_2.a;
            case 24:
                this.action.invoke();
                return D_2.a;
            default:
                this.action.invoke();
                return D_2.a;
        }
    }
}
