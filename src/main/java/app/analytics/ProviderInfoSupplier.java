/*
 * Builds a parameter map from a provider package and a flag, and the mode sets the layout. Mode 0
 * gives one entry keyed by the package string itself, and any other mode gives provider_package
 * and has_config entries.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ProviderInfoSupplier implements Function0 {

    public final int mode;              // 0 → single entry (name → flag), other → provider_package + has_config
    public final String name;
    public final boolean flag;

    /**
     * The package string is stored in name and hasConfig in flag, so name is also the map key in
     * mode 0.
     */
    public ProviderInfoSupplier(String providerPackage, boolean hasConfig, int mode) {
        this.mode = mode;
        this.name = providerPackage;
        this.flag = hasConfig;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Single-key map that uses the name as the key.
                return MapsKt.mapOf(new Pair(name, flag));

            default:
                return MapsKt.mapOf(new Pair[] {
                        new Pair("provider_package", name),
                        new Pair("has_config", flag)
                });
        }
    }
}
