/*
 * A BaseState data class carrying a single ErrorEntity, compared by value.
 */
package spay.payment

import spay.sdk.domain.model.response.ErrorEntity

data class HandleCreateOtpSdkError(
    val errorResponse: ErrorEntity,
) : BaseState()
