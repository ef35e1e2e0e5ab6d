package spay.payment

/**
 * The request CardBindingContinuation (first commit) hands on to CardBindingHandler.bindCard. Declared in
 * no first-commit file, and no file reads a member of it, so none is written.
 */
interface CardBindingRequest
