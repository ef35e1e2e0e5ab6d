/*
 * Carries one String as a ButtonStyleBase value in a final field.
 */
package spay.payment;

// Wrapper for String values.
public final class StringWrapper extends ButtonStyleBase {

    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }

}
