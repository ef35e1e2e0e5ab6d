package spay.payment

/**
 * The block StartedLifecycleCollector2 runs while its owner is STARTED,
 * `onStartedLaunchCollector(stateFlow, repository)` (StartedLifecycleCollector2.kt:15). Declared in no
 * first-commit file, and no file shows its steps, so it ends at once.
 */
internal suspend fun onStartedLaunchCollector(stateFlow: Y9.Y_2<*>, repository: SPayUseCases) {}
