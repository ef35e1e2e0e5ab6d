package spay.payment

/**
 * What TokenExchanger.exchangeToken takes besides the phone and the correlation id: the
 * authorization it puts first in the ExchangeTokenRequest (TokenExchanger.kt:14-18), a String as
 * in the SDK's other request params (SessionIdRequestParams, GetListOfCardsUseCaseRequestParams).
 */
class TokenParams(val authorization: String)
