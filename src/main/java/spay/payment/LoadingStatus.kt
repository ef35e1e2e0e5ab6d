package spay.payment

/** Whether a screen of the SDK is shown, as FraudReviewHintFragment tells its view model (:103, :108). */
enum class LoadingStatus { Shown, Hidden }
