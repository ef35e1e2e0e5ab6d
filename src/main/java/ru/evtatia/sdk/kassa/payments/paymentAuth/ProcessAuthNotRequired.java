/*
 * Auth action holding one flag and compared by value, so two instances with the same flag are
 * equal and hash alike.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class ProcessAuthNotRequired extends ProcessAuthAction {

    public final boolean required;

    public ProcessAuthNotRequired(boolean required) {
        this.required = required;
    }

    @Override
    public final String toString() {
        // The text leaves out the flag, so two unequal actions print the same.
        return "Action.ProcessAuthNotRequired";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProcessAuthNotRequired)) return false;
        ProcessAuthNotRequired that = (ProcessAuthNotRequired) o;
        return required == that.required;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the flag, which keeps it consistent with equals.
        return Boolean.hashCode(required);
    }
}
