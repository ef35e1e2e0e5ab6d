/*
 * Builds a nine-entry map of device and display data when invoked. Five values are read from
 * android.os.Build on each call, and four come from the constructor.
 */
package app.analytics;

import android.os.Build;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Supplies the device and display parameters as a map.
public final class DeviceInfoSupplier implements Function0 {

    public final int width;
    public final int height;
    public final float density;
    public final float inches;

    /**
     * The parameters run density, inches, width, height, which differs from the field order, so
     * callers pass the two floats first.
     */
    public DeviceInfoSupplier(float density, float inches, int width, int height) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.inches = inches;
    }

    /**
     * AndroidVersion is SDK_INT turned into a decimal string, for example "30". Width, Height,
     * Density and Inches stay boxed numbers.
     */
    @Override
    public final Object invoke() {
        // Static Build fields + instance fields (width, height, density, inches).
        return MapsKt.mapOf(new Pair[] {
                new Pair("Brand", Build.BRAND),
                new Pair("Device", Build.DEVICE),
                new Pair("Model", Build.MODEL),
                new Pair("Product", Build.PRODUCT),
                new Pair("AndroidVersion", String.valueOf(Build.VERSION.SDK_INT)),
                new Pair("Width", width),
                new Pair("Height", height),
                new Pair("Density", density),
                new Pair("Inches", inches)
        });
    }
}
