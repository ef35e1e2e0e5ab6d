/*
 * Marker type for actions handled on the finishing-success screen.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

public interface FinishingSuccessAction {
}
