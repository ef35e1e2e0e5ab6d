package app.flow5

/*
 * The state families that ExhaustState and UnavailableState (shrunk names, Java) belong to. The
 * shrinker kept only these two members, so the families carry no members of their own.
 */

/** A state of which [ExhaustState] (the "Exhaust" state) is one value. */
interface HandleContinuation

/** An availability answer; [UnavailableState] is the "not available, with a reason" one. */
interface AvailabilityState

/** The reason an [UnavailableState] carries. */
interface ApiResult
