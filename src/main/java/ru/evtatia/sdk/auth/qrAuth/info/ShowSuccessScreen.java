/*
 * Singleton DashboardSender effect that AuthInfoEffectCollector handles by calling its success
 * callback, without queuing a decline.
 */
package ru.evtatia.sdk.auth.qrAuth.info;

public final class ShowSuccessScreen extends DashboardSender {
    public static final ShowSuccessScreen INSTANCE = new ShowSuccessScreen();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSuccessScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash kept consistent with type-only equality.
        return -1616956197;
    }

    @Override
    public final String toString() {
        return "ShowSuccessScreen";
    }
}
