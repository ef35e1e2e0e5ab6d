package spay.payment;

import spay.sdk.api.SPaySdkInitConfig;

/**
 * Mutable PayEvent whose config stays null until assigned.
 */
public final class SdkInitConfigHolder implements PayEvent {
    public SPaySdkInitConfig config;
}
