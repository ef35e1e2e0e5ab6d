/*
 * Holds the state of a suspended AppController.selectAccount call: the saved fields keep a
 * controller, two strings and an int across suspension, and result and label track resumption.
 */
package ru.evtatia.sdk.auth.select.impl;

import app.core.AppController;

import coroutines.ContinuationImpl;

public final class SelectFirstContinuation extends ContinuationImpl {
    public AppController savedController;
    public String savedFirst;
    public String savedSecond;
    public int savedInt;
    public Object result;
    public int label;
    public final AppController controller;

    public SelectFirstContinuation(AppController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this object as being resumed, not freshly created.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed because the resumed call reads its state from this object.
        return this.controller.selectAccount(null, null, this);
    }
}
