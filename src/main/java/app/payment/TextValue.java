/*
 * Value case that holds a single string, stored as given.
 */
package app.payment;

public final class TextValue implements Value {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
