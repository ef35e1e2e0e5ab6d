package app.analytics;

import android.os.Build;

import kotlin.jvm.functions.Function0;

import n8.l_2;

import o8.B_2;

// Supplies the device and display parameters as a map.
public final class DeviceInfoSupplier implements Function0 {

    public final int width;
    public final int height;
    public final float density;
    public final float inches;

    /**
     * Argument order is density, inches, width, height, which differs from the field order, so
     * callers pass the two floats first.
     */
    public DeviceInfoSupplier(float density, float inches, int width, int height) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.inches = inches;
    }

    /**
     * Build fields are read on every call. AndroidVersion is sent as a string, while the four
     * display values keep their numeric types.
     */
    @Override
    public final Object invoke() {
        // Static Build fields + instance fields (width, height, density, inches).
        return B_2.E0(new l_2[] {
                new l_2("Brand", Build.BRAND),
                new l_2("Device", Build.DEVICE),
                new l_2("Model", Build.MODEL),
                new l_2("Product", Build.PRODUCT),
                new l_2("AndroidVersion", String.valueOf(Build.VERSION.SDK_INT)),
                new l_2("Width", width),
                new l_2("Height", height),
                new l_2("Density", density),
                new l_2("Inches", inches)
        });
    }
}
