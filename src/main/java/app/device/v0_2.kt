package app.device

/**
 * Built by app/di/DependencyProvider.kt kind 1 from the map its provider gives; no file calls a member of
 * it. Declared in no first-commit file: written from that construction.
 */
class v0_2(val map: Map<*, *>)
