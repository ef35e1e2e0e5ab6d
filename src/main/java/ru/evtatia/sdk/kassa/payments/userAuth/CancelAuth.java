/*
 * Field-less UserAuthCommand singleton with value-style equals, hashCode and toString, so any two
 * CancelAuth objects are equal and print as "CancelAuth".
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class CancelAuth extends UserAuthCommand {
    public static final CancelAuth INSTANCE = new CancelAuth();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancelAuth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant, consistent with equals treating every instance as equal.
        return -307085081;
    }

    @Override
    public final String toString() {
        return "CancelAuth";
    }
}
