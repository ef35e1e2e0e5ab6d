package account.delete

/** What the delete-account screen sends its store. */
interface DeleteAccountEvent

/** The store's messages to its reducer. */
interface DeleteAccountMessage

/** The back arrow: the screen closes, nothing is deleted. */
object DeleteBackClicked : DeleteAccountEvent

/** The delete button: the store asks the screen to confirm first. */
object DeleteClicked : DeleteAccountEvent

/** The confirmation dialog's yes: the deletion runs. */
object DeleteConfirmed : DeleteAccountEvent

/** Label: the screen shows the confirmation dialog. */
object ConfirmDeletion

/** The deletion request is under way (mode 0's SignInService in the merged store). */
object DeletionStarted : DeleteAccountMessage

/** The server has the account pending deletion (mode 0's EmailConfirmInteractor). */
object DeletionFinished : DeleteAccountMessage
