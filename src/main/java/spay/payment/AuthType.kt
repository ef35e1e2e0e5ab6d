package spay.payment

/**
 * How the payer's app token was got, as ExchangeTokenModel carries it (typeAuth). No built file
 * reads or sets one yet, so it has no members.
 */
internal class AuthType
