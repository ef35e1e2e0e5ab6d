package app.device

/**
 * The client app/di/DependencyProvider.kt kind 4 takes from its provider and hands to spay.payment.s7_2;
 * no file calls a member of it. Declared in no first-commit file.
 */
class m0_2
