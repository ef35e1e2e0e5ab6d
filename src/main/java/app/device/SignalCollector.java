/*
 * Gathers the readings of a chosen subset of sources into one ResultMap, appended to the list
 * produced by the parent's collectValues. The constructor keeps a source only when its
 * ParameterType is in the given set. collectValues first checks whether a WifiSource has a cached
 * value, then reads every kept source, then looks for a best location. GpsSource entries are
 * adjusted based on those two checks.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import zone.bi.mobile.fingerprint.api.SourceConfig;
import zone.bi.mobile.fingerprint.api.ParameterType;
import zone.bi.mobile.fingerprint.api.serialize.model.ResultList;
import zone.bi.mobile.fingerprint.api.serialize.model.ResultMap;

// Collects the values of the enabled sources into one map keyed by source type name
public final class SignalCollector extends CachedValueSource implements CollectorSource, LocationListener {

    public final Context context;
    public final SourceHolder holder;
    public final SourceConfig config;
    /**
     * Order follows the checks in the constructor, and collectValues reads the sources in that
     * order.
     */
    public final ArrayList<CachedValueSource> sources = new ArrayList<>();
    public final LocationManager locationManager;

    public SignalCollector(HashSet<ParameterType> set, Context context, SourceHolder holder, SourceConfig config,
                    LocationManager locationManager, LocationSource locationSourceNetwork, LocationSource locationSourceGps,
                    LocationSource locationSourcePassive, WifiSource wifiSource, LocationSource locationSourceTimestamp,
                    LocationSource locationSourceSpeed, LocationSource locationSourceBearing, LocationSource locationSourceAccuracy,
                    GpsSource gpsSource, LocationSource locationSourceVAccuracy) {
        // This collector's own type is b0, separate from the types of the sources it gathers.
        super(ParameterType.b0);
        this.context = context;
        this.holder = holder;
        this.config = config;
        this.locationManager = locationManager;
        // Each source argument is kept only if its paired type is in set. An empty set leaves
        // sources empty, and collectValues then adds an empty map.
        if (set.contains(ParameterType.c0)) {
            sources.add(locationSourceNetwork);
        }
        if (set.contains(ParameterType.d0)) {
            sources.add(locationSourceGps);
        }
        if (set.contains(ParameterType.e0)) {
            sources.add(locationSourcePassive);
        }
        if (set.contains(ParameterType.g0)) {
            sources.add(wifiSource);
        }
        if (set.contains(ParameterType.f0)) {
            sources.add(locationSourceTimestamp);
        }
        if (set.contains(ParameterType.h0)) {
            sources.add(locationSourceSpeed);
        }
        if (set.contains(ParameterType.i0)) {
            sources.add(locationSourceBearing);
        }
        if (set.contains(ParameterType.j0)) {
            sources.add(locationSourceAccuracy);
        }
        if (set.contains(ParameterType.k0)) {
            sources.add(gpsSource);
        }
        if (set.contains(ParameterType.Timestamp)) {
            sources.add(locationSourceVAccuracy);
        }
    }

    @Override
    public CollectorResult createCollector() {
        return new SourceTask(this, 2);
    }

    @Override
    public SourceHolder getStore() {
        return holder;
    }

    @Override
    public Serializable readValue() {
        return new ResultList(1);
    }

    @Override
    public Serializable collectValues() throws ApiException {
        // requireNonNull throws NullPointerException before any source is read if the parent
        // returns null.
        ResultList result = (ResultList) super.collectValues();
        Objects.requireNonNull(result);
        ResultMap batch = new ResultMap();
        boolean wifiUsed = false;
        // wifiUsed becomes true at the first WifiSource with a non-null cached value under
        // config.key. The sources are only inspected here, not read.
        for (CachedValueSource source : sources) {
            if (source instanceof WifiSource) {
                Serializable cached = ((CachedSource) source).getCached(config.key);
                if (cached != null) {
                    wifiUsed = true;
                    break;
                }
            }
        }
        for (CachedValueSource source : sources) {
            // The map key is the name of the source's ParameterType; for example, a LocationSource
            // built with mode 7 is stored under "c0".
            ParameterType type = source.key;
            String sourceKey = type.name();
            try {
                // A null result adds no entry for that key.
                Serializable object = source.collectValues();
                if (object != null) {
                    batch.put(sourceKey, object);
                }
            } catch (ApiException e) {
                // On failure, types with reportsError get the exception's default value for that
                // type. Other types get no entry, and remove also clears any value put earlier
                // under the same name.
                if (type.reportsError) {
                    batch.put(sourceKey, e.defaultValueFor(type));
                } else {
                    batch.remove(sourceKey);
                }
            }
        }
        boolean hasLocation = false;
        // hasLocation is true only when a manager exists and getBestLocation returns a location.
        if (locationManager != null) {
            Location bestLocation = LocationUtils.getBestLocation(locationManager);

            if (bestLocation != null) {
                hasLocation = true;
            }
        }
        if (!hasLocation && !wifiUsed) {
            // without a location and wifi data a GPS value of "0" is reported as "2"
            // and, if the GPS provider is on, a new collection is started
            for (CachedValueSource source : sources) {
                if (source instanceof GpsSource) {
                    String value = (String) batch.get(source.key.name());
                    if (value != null && value.equals("0")) {
                        batch.put(source.key.name(), "2");
                        if (locationManager != null && locationManager.isProviderEnabled("gps")) {
                            SourceTask task = new SourceTask(this, 2);
                            // run() is called directly, not through CollectorSource.executor, so
                            // collectValues waits for it to return before adding the batch.
                            task.run();
                        }
                    }
                }
            }
        }
        // The whole map is added as one element of the parent's list.
        result.add(batch);
        return result;
    }

    /**
     * All four LocationListener callbacks are empty, so updates delivered to this listener change
     * no state.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }
}
