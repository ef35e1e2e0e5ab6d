/*
 * Singleton DashboardSender effect; AuthInfoEffectCollector reacts to it by queuing the decline
 * worker and finishing the activity.
 */
package ru.evtatia.sdk.auth.qrAuth.info;

public final class CloseScreen extends DashboardSender {
    public static final CloseScreen INSTANCE = new CloseScreen();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equals, under which any CloseScreen equals any other.
        return -926889523;
    }

    @Override
    public final String toString() {
        return "CloseScreen";
    }
}
