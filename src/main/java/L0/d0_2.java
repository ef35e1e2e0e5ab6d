package L0;

/**
 * The bank-pay SDK's component holder: component is the SDK's component (spay.payment.AppComponentImpl
 * for SslWebViewClient) and f the provider of its ConfigUseCase, as spay.payment.ComponentProvider's
 * default kind and SslWebViewClient read it. spay.payment.SdkRegistry.componentHolder keeps the one in use.
 */
public final class d0_2 {
    public final Object component;
    public final javax.inject.Provider f;

    public d0_2(Object component, javax.inject.Provider f) {
        this.component = component;
        this.f = f;
    }
}
