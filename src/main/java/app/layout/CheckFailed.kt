package app.layout

/** Failure carrying the message of a check that failed. */
public class CheckFailed(
    public val message: String,
) : Failure2 {
    /**
     * Two failures are equal exactly when their messages are equal.
     */
    override fun equals(other: Any?) = other is CheckFailed && message == other.message

    override fun toString() = "CheckFailed(message=$message)"

    override fun hashCode() = message.hashCode()
}
