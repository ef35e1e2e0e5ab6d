package app.launcher.actions

/**
 * The default that app/di/ProvidersFactory kind 22 builds, with no arguments; declared in no first-commit
 * file and shown by no other use.
 */
class DefaultScreenSpec
