/*
 * Holds the state of a suspended AppController.fetchAccount call: the saved fields keep a
 * controller, one string and an int, and invokeSuspend re-enters fetchAccount.
 */
package ru.evtatia.sdk.auth.select.impl;

import app.core.AppController;

import coroutines.ContinuationImpl;

public final class SelectFourthContinuation extends ContinuationImpl {
    public AppController savedController;
    public String savedFirst;
    public int savedInt;
    public Object result;
    public int label;
    public final AppController controller;

    public SelectFourthContinuation(AppController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags the re-entry as a resumption; the null argument is passed
        // because state comes from this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.fetchAccount(null, this);
    }
}
