package app.patterns

/** The pattern CombinedFlow.java's tag 0 hands to its DispatchStep (:51). Declared in no first-commit file. */
interface Patterns
