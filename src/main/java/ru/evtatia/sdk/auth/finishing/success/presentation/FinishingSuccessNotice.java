/*
 * A success-screen action that also carries a failure string.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

public interface FinishingSuccessNotice extends FinishingSuccessAction {
    String getFailure();
}
