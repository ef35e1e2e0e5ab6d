/*
 * UserAuthCommand carrying a single flag, evtaTiaCouldBeOpened, with value semantics: two
 * instances are equal exactly when their flags match, and the hash follows the flag.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class RequireAuth extends UserAuthCommand {
    public final boolean evtaTiaCouldBeOpened;

    public RequireAuth(boolean z) {
        this.evtaTiaCouldBeOpened = z;
    }

    @Override
    public final String toString() {
        // For example, true gives "RequireAuth(isEvtaTiaCouldBeOpened=true)"; the label adds an
        // "is" the field name lacks.
        StringBuilder sb = new StringBuilder("RequireAuth(isEvtaTiaCouldBeOpened=");
        sb.append(this.evtaTiaCouldBeOpened);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequireAuth)) {
            return false;
        }
        RequireAuth requireAuth = (RequireAuth) other;
        // Only the flag is compared, so new RequireAuth(true) equals any other RequireAuth(true)
        // and differs from RequireAuth(false).
        return this.evtaTiaCouldBeOpened == requireAuth.evtaTiaCouldBeOpened;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching the equality rule.
        return Boolean.hashCode(this.evtaTiaCouldBeOpened);
    }
}
