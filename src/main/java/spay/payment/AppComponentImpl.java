package spay.payment;

import javax.inject.Provider;

/**
 * The bank-pay SDK's component, as ComponentProvider reads it (through MarkerEffect): the providers
 * of its logging interceptor and of its ApiClient; SslWebViewClient reads its payment machine and
 * the provider of its SettingsHolder. Only these are read by a built file.
 */
public class AppComponentImpl implements MarkerEffect {
    public final Provider loggingInterceptorProvider;
    public final Provider apiClientProvider;
    public final Provider paymentMachineProvider;
    public final Provider settingsHolderProvider;

    /** The providers the SDK's screens take their repository and data contract from (RedirectPayInBankFragment.kt:74-75); set where the component is built. */
    public Provider repositoryProvider;
    public Provider dataContractProvider;

    public AppComponentImpl(Provider loggingInterceptorProvider, Provider apiClientProvider,
                            Provider paymentMachineProvider, Provider settingsHolderProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.apiClientProvider = apiClientProvider;
        this.paymentMachineProvider = paymentMachineProvider;
        this.settingsHolderProvider = settingsHolderProvider;
    }

    public PaymentMachine paymentMachine() {
        return (PaymentMachine) paymentMachineProvider.get();
    }
}
