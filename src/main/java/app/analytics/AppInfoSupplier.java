/*
 * Builds a two-entry parameter map when invoked, and the mode picks the keys: manufacturer and
 * model codes for 0, device and product name for 1, and application and package name for anything
 * else. Both strings are kept exactly as passed, and they are paired with keys only inside invoke.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppInfoSupplier implements Function0 {

    public final int mode;             // 0 → manufacturer/model codes, 1 → device/product name, other → application/package name
    public final String first;
    /**
     * Only mode 1 replaces a null second value, with an empty string. Modes 0 and other store a
     * null as the map value unchanged.
     */
    public final String second;        // may be null in mode 1

    public AppInfoSupplier(String manufacturer, String model, int mode) {
        this.mode = mode;
        this.first = manufacturer;
        this.second = model;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return MapsKt.mapOf(new Pair[] {
                        new Pair("ManufacturerCode", first),
                        new Pair("ModelCode", second)
                });

            case 1:
                // ProductName falls back to an empty string.
                String productName = second != null ? second : "";
                return MapsKt.mapOf(new Pair[] {
                        new Pair("DeviceName", first),
                        new Pair("ProductName", productName)
                });

            default:
                return MapsKt.mapOf(new Pair[] {
                        new Pair("ApplicationName", first),
                        new Pair("PackageName", second)
                });
        }
    }
}
