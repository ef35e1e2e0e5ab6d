package app.composables

/**
 * A pair of values under a kind, declared in no first-commit file: app/di/FeatureFlagModule.java:70 builds it
 * as TaggedHolder(12, component, parent); app/events/LifecycleBinder.java reads primary as the lifecycle the
 * store follows, account/delete/ScopeObserver.java primary and secondary.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
)
