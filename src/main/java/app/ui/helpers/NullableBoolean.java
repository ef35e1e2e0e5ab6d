/*
 * Wraps a Boolean that may be null and offers three shared instances for true, false and null.
 * Because equals is not overridden, two instances holding the same value still compare unequal.
 */
package app.ui.helpers;

public final class NullableBoolean {
    public static final NullableBoolean trueValue;
    public static final NullableBoolean falseValue;
    public static final NullableBoolean nullValue;
    public final Boolean value;

    static {
        trueValue = new NullableBoolean(Boolean.TRUE);
        falseValue = new NullableBoolean(Boolean.FALSE);
        nullValue = new NullableBoolean(null);
    }

    public NullableBoolean(Boolean bool) {
        this.value = bool;
    }
}
