package spay.payment;

import spay.sdk.domain.model.response.SPaySdkConfig;

/** The bank-pay SDK's configuration use case, as ComponentProvider hands it out (its default kind). */
public class ConfigUseCase {
    /** The configuration once loaded; null until then (no built file loads it). */
    public SPaySdkConfig sdkConfig;

    /** The same configuration as SPaySdkConfigViewModel.kt:29 reads it (`config`). */
    public SPaySdkConfig getConfig() {
        return sdkConfig;
    }
    /** The pins ("sha256/" and the base64 hash) the SDK's web pages may present; none until loaded. */
    public java.util.List<String> certificates = java.util.Collections.emptyList();
}
