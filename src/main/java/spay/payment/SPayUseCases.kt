package spay.payment

/** The repository StartedLifecycleCollector2 hands its block; it calls no member of it. */
interface SPayUseCases
