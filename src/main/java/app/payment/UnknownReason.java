/*
 * Reason case with no fields, so only its type carries meaning.
 */
package app.payment;

public final class UnknownReason implements Reason {
}
