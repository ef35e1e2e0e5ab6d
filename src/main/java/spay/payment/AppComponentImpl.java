package spay.payment;

import javax.inject.Provider;

/**
 * The bank-pay SDK's component, as ComponentProvider reads it (through MarkerEffect): the providers
 * of its logging interceptor and of its ApiClient. Only those two are read by a built file.
 */
public class AppComponentImpl implements MarkerEffect {
    public final Provider loggingInterceptorProvider;
    public final Provider apiClientProvider;

    public AppComponentImpl(Provider loggingInterceptorProvider, Provider apiClientProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.apiClientProvider = apiClientProvider;
    }
}
