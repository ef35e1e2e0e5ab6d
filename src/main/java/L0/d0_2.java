package L0;

/**
 * The bank-pay SDK's holder whose field f is the provider of its ConfigUseCase, as
 * spay.payment.ComponentProvider's default kind reads it.
 */
public final class d0_2 {
    public final Object f;

    public d0_2(Object f) {
        this.f = f;
    }
}
