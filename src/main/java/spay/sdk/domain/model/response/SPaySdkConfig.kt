package spay.sdk.domain.model.response

/**
 * The bank-pay SDK's configuration, as ConfigUseCase holds it once loaded. Declared in no first-commit
 * file: only the members the built files read (ComponentLambda: the pay sheet's "pay loading" text;
 * SeamlessLoginCoroutine.kt:29: the choice screen's subtitle, when the configuration sets one;
 * SPaySdkConfigViewModel.kt:30: the logout screen's final title; HttpClientConfigurator.kt:29: its pins).
 */
data class SPaySdkConfig(
    val localization: Localization,
    /** The certificate pins the configuration adds (HttpClientConfigurator.kt:29); null when it sets none. */
    val sslPins: List<String>? = null,
) {

    /** The SDK's texts that come with its configuration. */
    data class Localization(
        val payLoading: String,
        val divaricationSubtitle: String? = null,
        val logoutFinalTitle: String? = null,
    )
}
