package coil.util;

import java.lang.reflect.Field;

/**
 * Stand-in reaching coil-base 2.7.0's package-private hardware bitmap services for
 * ru.fp.sdk.corext.ApiBridge's kind-6 constructor (coil's RequestService): fixed(allow) is
 * ImmutableHardwareBitmapService(allow), limited() is LimitedFileDescriptorHardwareBitmapService(null)
 * (no logger), and isDeviceBlocked() reads -HardwareBitmaps.IS_DEVICE_BLOCKED (private static).
 */
public final class HardwareBitmapPolicies {
    private HardwareBitmapPolicies() {
    }

    public static Object fixed(boolean allowHardware) {
        return new ImmutableHardwareBitmapService(allowHardware);
    }

    public static Object limited() {
        return new LimitedFileDescriptorHardwareBitmapService(null);
    }

    public static boolean isDeviceBlocked() {
        try {
            Field field = Class.forName("coil.util.-HardwareBitmaps").getDeclaredField("IS_DEVICE_BLOCKED");
            field.setAccessible(true);
            return field.getBoolean(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
