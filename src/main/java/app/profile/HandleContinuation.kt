package app.profile

/**
 * A load result of the profile's earlier view model (CurrentUserLoaded, UserDataLoaded,
 * PurchasesLoaded, PurchasesLoadError): the first commit names the type and no file declares it, so
 * it is the bare marker its implementations need.
 */
interface HandleContinuation
