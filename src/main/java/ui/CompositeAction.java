/*
 * Function0 that runs two actions in sequence, first then second, and returns kotlin.Unit.
 */
package ui;

import kotlin.jvm.functions.Function0;

public final class CompositeAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public CompositeAction(int kind, Function0 first, Function0 second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every kind follows the same path, first before second; if first throws, second does not
        // run.
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
