package spay.payment

/**
 * The factory of the SDK's view models as FraudReviewHintFragment names it (:75): the SDK's one
 * view-model factory, [ViewModelFactory], under another name.
 */
internal typealias FragmentViewModelFactory = ViewModelFactory
