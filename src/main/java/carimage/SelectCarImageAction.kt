package carimage

/** One-shot requests of the car-picture picker to its fragment. */
interface SelectCarImageAction

/** Asks the fragment to request the storage permission the user's pictures need. */
data object RequestStoragePermission : SelectCarImageAction

/** The folder is being read; the screen keeps what it shows. */
data object LoadingState : ViewState
