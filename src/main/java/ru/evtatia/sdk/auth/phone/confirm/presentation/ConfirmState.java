/*
 * Marker type for confirm screen states; InitState implements it.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

public interface ConfirmState {
}
