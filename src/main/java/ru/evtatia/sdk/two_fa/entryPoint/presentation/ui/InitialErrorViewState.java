/*
 * Entry-point state for an initial failure that holds description text, an action label and the
 * action callback, with value equality over all three fields.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui;

import app.listener.HashCombiner;

import kotlin.jvm.functions.Function0;

public final class InitialErrorViewState implements EntryPointScreenState {
    public final String failureDescription;
    public final String actionText;
    public final Function0 onAction;

    /**
     * Nothing is checked here; a null argument makes equals, hashCode or toString-dependent logic
     * throw NullPointerException later.
     */
    public InitialErrorViewState(String str, String str2, Function0 actionDispatcher) {
        this.failureDescription = str;
        this.actionText = str2;
        this.onAction = actionDispatcher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialErrorViewState)) {
            return false;
        }
        InitialErrorViewState initialErrorViewState = (InitialErrorViewState) obj;
        // The callback is compared through its own equals, so two lambda instances without an
        // equals override compare unequal even when the strings match.
        return this.failureDescription.equals(initialErrorViewState.failureDescription) && this.actionText.equals(initialErrorViewState.actionText) && this.onAction.equals(initialErrorViewState.onAction);
    }

    @Override
    public final int hashCode() {
        // Combines failureDescription's hash times 31 with actionText via HashCombiner.combine,
        // then adds onAction's hash.
        return this.onAction.hashCode() + HashCombiner.combine(this.failureDescription.hashCode() * 31, 31, this.actionText);
    }

    @Override
    public final String toString() {
        // The failureTitle=null part is a fixed literal; the class has no such field.
        StringBuilder sb = new StringBuilder("InitialError(failureTitle=null, failureDescription=");
        sb.append(this.failureDescription);
        sb.append(", actionText=");
        sb.append(this.actionText);
        sb.append(", onAction=");
        sb.append(this.onAction);
        sb.append(")");
        return sb.toString();
    }
}
