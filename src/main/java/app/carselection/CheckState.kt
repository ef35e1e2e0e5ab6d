package app.carselection

/**
 * The car style screen's message event: PermissionResultLambda shows its [text] as a toast (the
 * lambda's second branch). CarSelectionViewModel sends only RequestStoragePermissions so far.
 */
class CheckState(val text: String)
