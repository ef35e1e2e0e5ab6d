/*
 * Carries the agreement link strings a use case takes as input.
 */
package spay.payment

data class GetAgreementLinksTitlesUseCaseRequestParams(
        val links: List<String>
)
