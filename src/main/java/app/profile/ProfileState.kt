package app.profile

/**
 * A state of the profile's earlier view model (ErrorState, ProfileData): the first commit names the
 * type and no file declares it, so it is the bare marker its implementations need.
 */
interface ProfileState
