package callbacks

/**
 * A gap, declared in no file of the first commit: ApiBridge's kind-1 constructor takes one and keeps it
 * (ApiBridge.kt, third); nothing calls a member of it.
 */
interface Listener
