/*
 * Request parameters bundling an authorization string with a SpasiboBonusesRequestBody, compared
 * and hashed by both.
 */
package spay.payment

import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

class SpasiboBonusesParams(
  val authorization: String,
  val requestBody: SpasiboBonusesRequestBody,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SpasiboBonusesParams) return false
    if (authorization != other.authorization) return false
    if (requestBody != other.requestBody) return false
    return true
  }

  override fun hashCode(): Int {
    var result = authorization.hashCode()
    // Mixed as 31 * authorization hash + body hash.
    result = 31 * result + requestBody.hashCode()
    return result
  }

  override fun toString(): String {
    // Output uses the label GetSpasiboBonusesUseCaseRequestParams and names the body
    // spasiboBonusesRequestBody.
    return "GetSpasiboBonusesUseCaseRequestParams(authorization=$authorization, spasiboBonusesRequestBody=$requestBody)"
  }
}
