/*
 * Holds the state of a suspended AppController.loadAccounts call, saving only the controller along
 * with the result and label.
 */
package ru.evtatia.sdk.auth.select.impl;

import app.core.AppController;

import coroutines.ContinuationImpl;

public final class SelectThirdContinuation extends ContinuationImpl {
    public AppController savedController;
    public Object result;
    public int label;
    public final AppController controller;

    public SelectThirdContinuation(AppController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label signals a resumed call; both arguments to loadAccounts are null
        // because the state lives here.
        this.label |= Integer.MIN_VALUE;
        return this.controller.loadAccounts(null, null, this);
    }
}
