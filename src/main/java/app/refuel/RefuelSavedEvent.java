package app.refuel;

/**
 * Value object carrying a litre count; two events are equal exactly when litres match, hashCode is
 * litres itself (35 hashes to 35), and toString gives RefuelSavedEvent(litres=35).
 */
public final class RefuelSavedEvent {
    public final int litres;

    public RefuelSavedEvent(int litres) {
        this.litres = litres;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RefuelSavedEvent)) {
            return false;
        } else {
            RefuelSavedEvent event = (RefuelSavedEvent) other;
            if (this.litres != event.litres) {
                return false;
            }
            return true;
        }
    }

    public final int hashCode() {
        return this.litres;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "RefuelSavedEvent(litres=";
        builder.append(text);
        builder.append(this.litres);
        builder.append(")");
        text = builder.toString();
        return text;
    }
}
