package spay.payment

/**
 * Common type of what a flow's screen is given to show (OrderScreenData); the shrinker merged its
 * original base under this name, so it holds no members of its own.
 */
abstract class ScreenState
