/*
 * Bundles the authorization string with the card-list request body for one use-case call.
 */
package spay.payment

import spay.sdk.domain.model.request.ListOfCardsRequestBody

internal data class GetListOfCardsUseCaseRequestParams(
    val authorization: String,
    val listOfCardsRequestBody: ListOfCardsRequestBody
)
