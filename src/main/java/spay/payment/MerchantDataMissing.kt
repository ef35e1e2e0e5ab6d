package spay.payment

/**
 * Thrown by ViewModelState.getMerchantData when no merchant data is kept, and caught there
 * (ViewModelState.kt:272-274). Declared in no first-commit file.
 */
object MerchantDataMissing : IllegalStateException()
