package spay.payment

/**
 * What the bank's login hands back to the SDK with a successful sign-in (BankAuthResult.authData).
 * No built screen reads its fields yet: the order screen takes the login's code straight from the
 * return link (spay.sdk.RedirectActivity).
 */
class AuthData
