package app.loyalty

/**
 * Gap: the choice app/auth/ActionRunner.kt kind 3 reads (declared in no file): only its [id], which kind 3
 * hands to its callback before it closes the dialog; no file shows the id's type.
 */
class SendMinusLoyalty(val id: Any?)
