/*
 * Every ActionBadge, INSTANCE or newly built, equals every other, hashes to one fixed constant and
 * prints as "Action", so any two instances can be used in place of each other.
 */
package listitems;

import app.composables.ComposeUtilsKt;

public final class ActionBadge extends ComposeUtilsKt {
    public static final ActionBadge INSTANCE = new ActionBadge();

    public ActionBadge() {
        super(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionBadge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 884488957;
    }

    @Override
    public final String toString() {
        return "Action";
    }
}
