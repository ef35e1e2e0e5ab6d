/*
 * Reason case that carries a text description, stored as given.
 */
package app.payment;

public final class TextError implements Reason {
    public final String text;

    public TextError(String text) {
        this.text = text;
    }
}
