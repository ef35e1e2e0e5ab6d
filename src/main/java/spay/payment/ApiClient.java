package spay.payment;

/** The bank-pay SDK's API client, as ComponentProvider hands it out (kind 1); no built file calls into it. */
public class ApiClient {

    /**
     * The SDK API's base URL, as app/di3/DependencyProvider.kt's Retrofit (kind 2) asks it: declared in no
     * first-commit file; the one gateway this build reaches the SDK's API at, SPayRepositoryImpl's.
     */
    public static String baseUrl() {
        return SPayRepositoryImpl.gatewayUrl();
    }
}
