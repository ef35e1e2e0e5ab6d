package spay.payment

/**
 * Maps card information; ProviderFactory6 only casts a provider's value to it, so it declares no members.
 */
interface CardInfoMapper
