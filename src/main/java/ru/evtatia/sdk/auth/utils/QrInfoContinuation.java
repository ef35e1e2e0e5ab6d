/*
 * Stores the resume state for QrAuthInfoUtilsKt.loadInfo: invokeSuspend records the result, sets
 * the label sign bit and calls loadInfo again with itself.
 */
package ru.evtatia.sdk.auth.utils;

import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoUtilsKt;

public final class QrInfoContinuation extends t8.c_2 {

    public t8.i savedValue;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and this is last; a label of 1 becomes -2147483647 before the
        // call.
        return QrAuthInfoUtilsKt.loadInfo(null, this);
    }

    public QrInfoContinuation(r8.d_2 continuation) {
        super(continuation);
    }
}
