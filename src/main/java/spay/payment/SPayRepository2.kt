package spay.payment

/**
 * The type the SDK's screens and factories cast the component's repository provider's value to
 * (CardSelectionFragment.kt:19, BnplOrderFragment.kt:35, CoreDependencyProvider.java:108,
 * DependencyFactory.kt:64). Declared in no first-commit file; no member of it is called there.
 */
interface SPayRepository2
