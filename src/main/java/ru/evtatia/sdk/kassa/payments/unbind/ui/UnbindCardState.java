/*
 * Member-less marker interface, implemented by UnbindCardInitialState.
 */
package ru.evtatia.sdk.kassa.payments.unbind.ui;

public interface UnbindCardState {
}
