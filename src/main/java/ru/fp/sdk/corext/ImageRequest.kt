package ru.fp.sdk.corext

/**
 * What a sign-in session of the SDK is asked about: the items it lists, its token and phone, how
 * far it got ([status]) and the [options] it was started with. [AuthSessionState] is the state
 * that answers it.
 */
interface ImageRequest {
    val items: ArrayList<String>?
    val token: String?
    val phone: String?
    val status: StatusType
    val options: Options?
}

/** How far a sign-in session got. */
interface StatusType

/** The limits a session's last answer set. */
interface AppResult

/** Where a session's history comes from. */
interface HistorySource
