package app.snapshot

/** The snapshot app/ui/compose3/PayStateLambda.kt's case 1 pairs with the fuel list (:69, :154). Declared in no first-commit file. */
interface StateSnapshot
