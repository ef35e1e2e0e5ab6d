/*
 * WrappedValue for a String, stored both as the base value and as text.
 */
package spay.payment;

public final class StringResult extends WrappedValue {
    public final String text;

    public StringResult(String str) {
        super(str);
        this.text = str;
    }
}
