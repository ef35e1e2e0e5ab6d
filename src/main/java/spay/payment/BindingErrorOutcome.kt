package spay.payment

import spay.sdk.domain.model.response.ErrorEntity

/**
 * The payment source's outcome for a failed card binding (PayBindingErrorViewModel.kt:22, :34, :48): an
 * ErrorResult, as the binding-error screen's chain keeps it with CardFlowMapper's mode 6 (`is ErrorResult`)
 * and maps its [error] to a PayBindingErrorType with mode 3 (CardFlowMapper.kt:42-61), and whether
 * paying another way is allowed, which the pay-other-way tap hands the reducer. Declared in no
 * first-commit file; written from those uses.
 */
class BindingErrorOutcome(
    error: ErrorEntity,
    val payOtherAllowed: Boolean,
) : ErrorResult("", error)
