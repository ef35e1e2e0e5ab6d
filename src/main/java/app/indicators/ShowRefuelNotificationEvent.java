/*
 * Asks the indicator screen to show the refuel notification for a given number of litres. Two
 * events are equal when their litres match.
 */
package app.indicators;

public final class ShowRefuelNotificationEvent implements HandleContinuation {
    public final int litres;

    public ShowRefuelNotificationEvent(int i) {
        this.litres = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowRefuelNotificationEvent)) {
            return false;
        }
        ShowRefuelNotificationEvent showRefuelNotificationEvent = (ShowRefuelNotificationEvent) obj;
        return this.litres == showRefuelNotificationEvent.litres;
    }

    public final int hashCode() {
        // The hash is the litres value itself, so 40 litres hashes to 40.
        return Integer.hashCode(this.litres);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowRefuelNotification(litres=");
        return sb.append(this.litres).append(")").toString();
    }
}
