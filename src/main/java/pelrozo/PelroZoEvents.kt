package pelrozo

/** What the restore screen sends its store. */
interface PelroZoEvent

/** The store's messages to its reducer. */
interface PelroZoMessage

/** The back arrow: the screen closes, the account stays pending deletion. */
object BackClicked : PelroZoEvent

/** The restore button. */
object RestoreClicked : PelroZoEvent

/** The store's one bootstrap action: pick up the credentials the sign-in screen left. */
object PelroZoActionEvent

/** No usable password is held from sign-in, so the screen asks for it. */
object OnPurgeDismissed : PelroZoMessage

/** The account is restored and the device bound again. */
object OnPurgeConfirmed : PelroZoMessage

/** The restore request is under way. */
object RestoreStarted : PelroZoMessage
