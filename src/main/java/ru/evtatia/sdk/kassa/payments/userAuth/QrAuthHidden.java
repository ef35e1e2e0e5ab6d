/*
 * Field-less QrAuthInfoEvent singleton; compare against INSTANCE by identity.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class QrAuthHidden extends ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoEvent {
    public static final QrAuthHidden INSTANCE = new QrAuthHidden();
}
