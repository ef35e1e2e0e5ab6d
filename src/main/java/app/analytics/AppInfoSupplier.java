package app.analytics;

import kotlin.jvm.functions.Function0;

import n8.l_2;

import o8.B_2;

/**
 * The mode only changes which key names label the same two strings. Mode 2, or any unlisted value,
 * gives ApplicationName and PackageName.
 */
public final class AppInfoSupplier implements Function0 {

    public final int mode;             // 0 → manufacturer/model codes, 1 → device/product name, other → application/package name
    public final String first;
    public final String second;        // may be null in mode 1

    /**
     * The parameter names fit mode 0 only. In mode 1 they carry device and product names, and
     * otherwise application and package names.
     */
    public AppInfoSupplier(String manufacturer, String model, int mode) {
        this.mode = mode;
        this.first = manufacturer;
        this.second = model;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return B_2.E0(new l_2[] {
                        new l_2("ManufacturerCode", first),
                        new l_2("ModelCode", second)
                });

            case 1:
                // ProductName falls back to an empty string.
                String productName = second != null ? second : "";
                return B_2.E0(new l_2[] {
                        new l_2("DeviceName", first),
                        new l_2("ProductName", productName)
                });

            default:
                return B_2.E0(new l_2[] {
                        new l_2("ApplicationName", first),
                        new l_2("PackageName", second)
                });
        }
    }
}
