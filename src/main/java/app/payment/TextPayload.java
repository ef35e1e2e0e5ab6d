/*
 * Payload case holding one string, stored as given without checks.
 */
package app.payment;

public final class TextPayload implements Payload {
    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }
}
