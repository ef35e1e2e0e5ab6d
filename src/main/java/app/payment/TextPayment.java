/*
 * Payload case holding one string, told apart from TextPayload by type.
 */
package app.payment;

public final class TextPayment implements Payload {
    public final String text;

    public TextPayment(String text) {
        this.text = text;
    }
}
