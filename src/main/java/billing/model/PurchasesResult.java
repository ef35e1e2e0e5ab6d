/*
 * Pairs a purchase list with a map of entitlement states keyed by string. Both collections are
 * stored as passed, not copied. Later changes by the caller therefore show up in this object's
 * equality, hash and text form.
 */
package billing.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PurchasesResult {

    /**
     * Список покупок.
     */
    @NonNull
    public final ArrayList<Purchase> purchases;

    /**
     * Entitlement-состояния.
     */
    @NonNull
    public final LinkedHashMap<String, Object> entitlements;

    public PurchasesResult(
            @NonNull ArrayList<Purchase> purchases,
            @NonNull LinkedHashMap<String, Object> entitlements
    ) {
        this.purchases = purchases;
        this.entitlements = entitlements;
    }

    @Override
    public int hashCode() {
        // Order matters for the list, since ArrayList equality goes element by element. The
        // LinkedHashMap is compared as any Map, ignoring insertion order.
        int result = purchases.hashCode();
        result = (result * 31) + entitlements.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasesResult)) {
            return false;
        }

        PurchasesResult rhs = (PurchasesResult) other;
        return purchases.equals(rhs.purchases) && entitlements.equals(rhs.entitlements);
    }

    @NonNull
    @Override
    public String toString() {
        return "PurchasesResult(purchases=" + purchases + ", entitlements=" + entitlements + ")";
    }
}
