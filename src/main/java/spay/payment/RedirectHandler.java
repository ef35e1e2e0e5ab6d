/*
 * Reacts to values aimed at a RedirectActivity according to kind. Kind 0 expects a Boolean and
 * calls the activity's handleFlag when that Boolean is true. Kind 1 expects a ValueWrapper and
 * collects it with a RedirectActivityHandler in mode 1; any other kind does the same with mode 0.
 */
package spay.payment;

import spay.sdk.RedirectActivity;

public final class RedirectHandler implements Y9.i {
    public final int kind;
    public final RedirectActivity activity;

    public RedirectHandler(RedirectActivity redirectActivity, int i) {
        this.kind = i;
        this.activity = redirectActivity;
    }

    @Override
    public final Object a(Object obj, r8.d_2 completion) {
        int i = this.kind;
        RedirectActivity redirectActivity = this.activity;
        switch (i) {
            case 0:
                // A false value does nothing and falls through to the shared final return; a
                // non-Boolean value throws ClassCastException.
                if (((Boolean) obj).booleanValue()) {
                    RedirectActivity.handleFlag(redirectActivity);
                    break;
                }
                break;
            case 1:
                Object objCollect = ((ValueWrapper) obj).collect(new RedirectActivityHandler(1, null, redirectActivity), completion);
                // COROUTINE_SUSPENDED is passed up so the caller waits; a completed collect is
                // replaced by the same value the method returns for kind 0.
                if (objCollect != s8.a_2.COROUTINE_SUSPENDED) {
                    objCollect = n8.D_2.a;
                }
                return objCollect;
            default:
                Object objCollect2 = ((ValueWrapper) obj).collect(new RedirectActivityHandler(0, null, redirectActivity), completion);
                if (objCollect2 != s8.a_2.COROUTINE_SUSPENDED) {
                    objCollect2 = n8.D_2.a;
                }
                return objCollect2;
        }
        return n8.D_2.a;
    }
}
