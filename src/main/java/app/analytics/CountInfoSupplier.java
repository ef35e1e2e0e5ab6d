/*
 * Builds a one-entry map that holds count under a key picked by mode. Mode 0 gives panel_count,
 * and every other value, including negatives, gives providers_count.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CountInfoSupplier implements Function0 {

    public final int mode;              // 0 → panel_count, other → providers_count
    public final int count;

    /**
     * The arguments come in the order count then mode, the reverse of the field order.
     */
    public CountInfoSupplier(int count, int mode) {
        this.mode = mode;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return MapsKt.mapOf(new Pair("panel_count", count));
            default:
                return MapsKt.mapOf(new Pair("providers_count", count));
        }
    }
}
