package spay.payment

/**
 * Built by app/di/DependencyProvider.kt kind 5 from its instance provider's value; no file calls a member
 * of it. Declared in no first-commit file: written from that construction.
 */
class Gi(val a: Any?)
