/*
 * Failure2 case that carries only a text message, stored as given.
 */
package app.payment;

public final class MessageFailure implements Failure2 {
    public final String message;

    public MessageFailure(String message) {
        this.message = message;
    }
}
