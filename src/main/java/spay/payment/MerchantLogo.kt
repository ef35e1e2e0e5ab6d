package spay.payment

/**
 * The merchant's logo address from the card list (CardFlowMapper.kt's mode 7 builds it from
 * merchantInfo.merchantLogoUrl; ViewStateCollector's kind 0 hands it to the client preview).
 * Declared in no first-commit file: written from that construction.
 */
data class MerchantLogo(val logoUrl: String?)
