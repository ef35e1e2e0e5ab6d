package app.events

/**
 * What the user does on the box's settings screen (typing the address, stepping or applying a
 * source's config and screen); the settings store's executor turns each into messages and jobs.
 */
sealed interface Action
