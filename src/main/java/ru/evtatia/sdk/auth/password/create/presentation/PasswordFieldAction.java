/*
 * One Function0 class with three behaviours, chosen by $r8$classId. Ids 0 and 1 flip a Boolean
 * held in the MutableState and then call onAction. Any other id calls onAction first and then sets
 * the state to an empty string. The type the state must hold therefore depends on the id.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PasswordFieldAction implements Function0 {
    public final int $r8$classId;
    public final Function0 onAction;
    /**
     * Holds a Boolean for ids 0 and 1, but receives a String for other ids.
     */
    public final MutableState passwordVisibility;

    public PasswordFieldAction(Function0 function0, MutableState mutableState, int classId) {
        this.$r8$classId = classId;
        this.onAction = function0;
        this.passwordVisibility = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                MutableState mutableState = this.passwordVisibility;
                // The current value must be a non-null Boolean, or the cast or unboxing throws;
                // true becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // The state is flipped before onAction runs, so any read of the state inside
                // onAction sees the new value.
                this.onAction.invoke();
                break;
            case 1:
                MutableState mutableState2 = this.passwordVisibility;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                this.onAction.invoke();
                break;
            default:
                // Here the order is reversed: onAction runs before the value is cleared, so it
                // still sees the old text.
                this.onAction.invoke();
                this.passwordVisibility.setValue("");
                break;
        }
        return Unit.INSTANCE;
    }
}
