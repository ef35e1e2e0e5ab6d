/*
 * An interface with no members, used as the cast target for the email screen state in
 * EmailConfirmComposableContent.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

public interface EmailConfirmScreenModel {}
