/*
 * Reads one property of the device's best known location, chosen by mode, and caches it as a
 * string. The constructor maps mode to the ParameterType passed to the parent. readValue switches
 * on the same mode to return the fix time, speed, latitude, provider, bearing, accuracy, vertical
 * accuracy or longitude. Each read looks up the cached string under config.key and queries
 * LocationUtils again only when nothing is cached or location is enabled. Failures surface as
 * IgnoredSourceException with code 1, rethrown through sneakyThrow.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

import zone.bi.mobile.fingerprint.api.SourceConfig;
import zone.bi.mobile.fingerprint.api.ParameterType;

public final class LocationSource extends CachedValueSource implements CachedSource {

    public final Context context;
    public final SourceHolder holder;
    /**
     * config.key is the key that every mode passes to getCached.
     */
    public final SourceConfig config;
    /**
     * May be null; readValue then returns an existing cached value and otherwise throws.
     */
    public final LocationManager locationManager;
    /**
     * Selects both the ParameterType given to the parent and the Location property readValue
     * returns; it is fixed at construction.
     */
    public final int mode;

    /**
     * Modes 1 to 7 each map to their own type, while mode 0 and any value outside 1 to 7 fall to
     * the default, Timestamp. Example: mode 7 gives c0, whose branch in readValue reads longitude.
     */
    private static ParameterType typeFor(int mode) {
        switch (mode) {
            case 1:
                return ParameterType.j0;
            case 2:
                return ParameterType.d0;
            case 3:
                return ParameterType.e0;
            case 4:
                return ParameterType.i0;
            case 5:
                return ParameterType.f0;
            case 6:
                return ParameterType.h0;
            case 7:
                return ParameterType.c0;
            default:
                return ParameterType.Timestamp;
        }
    }

    public LocationSource(Context context, SourceHolder holder, LocationManager locationManager, SourceConfig config, int mode) {
        // typeFor is static because it is evaluated inside the super(...) call, before any
        // instance field can be used.
        super(typeFor(mode));
        this.mode = mode;
        this.context = context;
        this.holder = holder;
        this.locationManager = locationManager;
        this.config = config;
    }

    @Override
    public SourceHolder getStore() {
        // Every mode returns the same holder.
        switch (mode) {
            case 0:
                return holder;
            case 1:
                return holder;
            case 2:
                return holder;
            case 3:
                return holder;
            case 4:
                return holder;
            case 5:
                return holder;
            case 6:
                return holder;
            default:
                return holder;
        }
    }

    @Override
    public Serializable readValue() {
        // Java asks for the checked IgnoredSourceException to be declared; like its sibling collectors
        // (InstallerSource, InstallationIdSignal) the body is wrapped and the exception rethrown as is.
        try {
        String cachedValue;
        switch (mode) {
            case 0: {
                // Mode 0 returns the fix time from Location.getTime(), in milliseconds since the
                // epoch, as a decimal string.
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                // Recomputes when nothing is cached, or when a manager exists and
                // LocationUtils.isEnabled reports true. With a cached value and location off, or
                // no manager, the cached string is returned without any permission check. The same
                // test opens every branch below.
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    // The permission is checked before the manager, so a missing permission is
                    // reported even when the manager is also null.
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    // A null best location throws before putCached, so nothing is stored on that
                    // path.
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    cachedValue = String.valueOf(bestLocation.getTime());
                    // The value is cached only after every check above has passed.
                    putCached(cachedValue);
                }
                return cachedValue;
            }
            case 1: {
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    // getSpeed returns a float that Double.toString widens to double first. So
                    // 3.5f becomes "3.5", but 0.1f becomes "0.10000000149011612".
                    cachedValue = Double.toString(bestLocation.getSpeed());
                    putCached(cachedValue);
                }
                return cachedValue;
            }
            case 2: {
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    double latitude = bestLocation.getLatitude();
                    // Latitude formatting is delegated to SourceHolder.formatCoordinate, which the
                    // longitude branch also uses.
                    cachedValue = SourceHolder.formatCoordinate(latitude);
                    putCached(cachedValue);
                }
                return cachedValue;
            }
            case 3: {
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    // getProvider can return null; the "undefined" placeholder keeps null from
                    // being cached or returned.
                    cachedValue = bestLocation.getProvider();
                    if (cachedValue == null) {
                        cachedValue = "undefined";
                    }
                    putCached(cachedValue);
                }
                return cachedValue;
            }
            case 4: {
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    // Locale.US fixes the decimal point, where a locale such as German would write
                    // a comma. Example: a bearing of 123.46f becomes "123.5".
                    cachedValue = String.format(Locale.US, "%.1f", bestLocation.getBearing());
                    putCached(cachedValue);
                }
                return cachedValue;
            }
            case 5: {
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    float accuracy = bestLocation.getAccuracy();
                    // Math.round on a float returns an int with halves rounded up: 12.5f gives
                    // "13" and 12.4f gives "12".
                    cachedValue = String.valueOf(Math.round(accuracy));
                    putCached(cachedValue);
                }
                return cachedValue;
            }
            case 6: {
                // getVerticalAccuracyMeters exists only from API 26, so older devices are rejected
                // before the cache lookup, and even a cached value is not returned there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    throw new IgnoredSourceException("Build.VERSION.SDK_INT < Build.VERSION_CODES.O", 1);
                }
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    float verticalAccuracyMeters = bestLocation.getVerticalAccuracyMeters();
                    // Rounded the same way as accuracy in mode 5, e.g. 3.5f gives "4".
                    cachedValue = String.valueOf(Math.round(verticalAccuracyMeters));
                    putCached(cachedValue);
                }
                return cachedValue;
            }
            default: {
                // Mode 7 and any other mode not handled above read longitude.
                cachedValue = (String) getCached(config.key);
                LocationManager mLocationManager = this.locationManager;
                if (cachedValue == null || (mLocationManager != null && LocationUtils.isEnabled(mLocationManager))) {
                    boolean hasPermission = LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
                    if (!hasPermission) {
                        throw new IgnoredSourceException("permission ACCESS_FINE_LOCATION was not granted", 1);
                    }
                    if (mLocationManager == null) {
                        throw new IgnoredSourceException("mLocationManager == null", 1);
                    }
                    Location bestLocation = LocationUtils.getBestLocation(mLocationManager);
                    if (bestLocation == null) {
                        throw new IgnoredSourceException("bestLocation == null", 1);
                    }
                    double longitude = bestLocation.getLongitude();
                    cachedValue = SourceHolder.formatCoordinate(longitude);
                    putCached(cachedValue);
                }
                return cachedValue;
            }
        }
        } catch (Throwable thrown) {
            // Errors and unchecked exceptions are caught too and rethrown unchanged. The throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original exception object is thrown
        // as is. At the call site T is inferred as RuntimeException, which is why no throws clause
        // is needed there.
        throw (T) thrown;
    }
}
