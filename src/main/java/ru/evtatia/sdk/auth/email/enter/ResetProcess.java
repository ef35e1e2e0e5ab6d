/*
 * A field-less EmailEnterEvent whose instances all compare equal by type alone and share one
 * constant hash code, so the shared INSTANCE and any new instance are interchangeable.
 */
package ru.evtatia.sdk.auth.email.enter;

public final class ResetProcess extends EmailEnterEvent {
    public static final ResetProcess INSTANCE = new ResetProcess();

    /**
     * Create email enter reset process event
     */
    public ResetProcess() {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ResetProcess;
    }

    @Override
    public int hashCode() {
        return -1740300791;
    }

    @Override
    public String toString() {
        return "ResetProcess";
    }
}
