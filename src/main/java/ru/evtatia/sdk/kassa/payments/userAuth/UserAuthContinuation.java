/*
 * Resume point for UserAuthLoop.runLoop: invokeSuspend records the resumed value, sets the sign
 * bit of labelBits and re-enters runLoop with its parent, null and itself.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class UserAuthContinuation extends t8.c_2 {
    public Object result;
    public int labelBits;
    public final UserAuthLoop parent;

    public UserAuthContinuation(UserAuthLoop userAuthLoop, t8.c_2 completion) {
        super(completion);
        this.parent = userAuthLoop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return UserAuthLoop.runLoop(this.parent, null, this);
    }
}
