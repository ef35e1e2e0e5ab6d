/*
 * Open exception for releases API errors, built from a message, a cause or an HTTP status.
 */
package app.releases

/** Error raised around the releases API. */
open class ReleaseApiException : Exception {
    constructor() : super("mock exception")

    constructor(message: String) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    constructor(message: String?, status: Int) : super(message)

    constructor(status: Int, reason: Int) : super()

    /**
     * Only this constructor writes the status into the message, e.g. 404 gives "Unexpected HTTP
     * status 404 from releases API".
     */
    constructor(status: Int) : super("Unexpected HTTP status $status from releases API")
}
