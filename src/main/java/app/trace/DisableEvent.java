/*
 * Command that stops CAN trace recording and records why it stopped. Two events are equal exactly
 * when their reasons are the same object.
 */
package app.trace;

import androidx.annotation.NonNull;

/**
 * Выключение CAN trace recording.
 */
public final class DisableEvent implements CanTraceCommand {

    public final DisableReason reason;

    public DisableEvent(@NonNull DisableReason reason) {
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "Disable(reason=" + reason + ")";
    }

    @Override
    public int hashCode() {
        // Delegates to the reason, so a null reason would throw here; the @NonNull annotation is
        // not checked at run time.
        return reason.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisableEvent)) {
            return false;
        }

        DisableEvent rhs = (DisableEvent) other;
        return reason == rhs.reason;
    }
}
