package ru.fp.sdk.corext

// The device-profiling SDK's tracker and the pair app/ui/compose3/PayStateLambda.kt's last case builds from a
// set and it (:231-235). Declared in no first-commit file; only what the case uses.

interface SetTracker

class TrackedSet(val set: Set<*>?, val tracker: SetTracker?)
