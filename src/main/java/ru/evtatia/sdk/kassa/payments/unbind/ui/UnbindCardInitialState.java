/*
 * Field-less UnbindCardState implementation shared through the INSTANCE singleton.
 */
package ru.evtatia.sdk.kassa.payments.unbind.ui;

public final class UnbindCardInitialState implements UnbindCardState {
    public static final UnbindCardInitialState INSTANCE = new UnbindCardInitialState();
}
