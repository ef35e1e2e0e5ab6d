package app.device;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The collectors' background tasks, an R8-merged Runnable declared in no first-commit file: written from
 * its makers' uses, each passing itself as the listener that the kind works for (DeferredActionRunnable.kt:256
 * reads it as `listener`). Kind 3 is ApplicationMd5Source's, made on a cache miss and run on CollectorSource's
 * executor so that a later read finds the value: the MD5 digest of the application's APK, in hex, put in the
 * collector's cache. Kind 2 is SignalCollector's new collection (SignalCollector.java:77, :150-153).
 */
public final class SourceTask implements CollectorResult {
    public final Object listener;
    private final int kind;

    public SourceTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            requestLocationUpdates((SignalCollector) listener);
            return;
        }
        ApplicationMd5Source source = (ApplicationMd5Source) listener;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            File apk = new File(source.context.getApplicationInfo().sourceDir);
            try (InputStream in = new FileInputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1)
                    digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest())
                hex.append(String.format("%02x", b));
            source.putCached(hex.toString());
        } catch (Exception e) {
            // no digest: the value stays uncached, and the next read submits another task
        }
    }

    /**
     * The collector is registered for updates from each enabled provider (its callbacks do nothing,
     * SignalCollector.java:164-170), so that the last known locations LocationUtils.getBestLocation reads
     * at the next collection are fresh. The body is the one DeferredActionRunnable.kt:254-282 (kind 15, on a
     * SourceTask) gives, a merged Runnable left out of the build; the main looper takes the updates because
     * this task runs on the caller's thread or the collectors' executor, which have none.
     */
    private static void requestLocationUpdates(SignalCollector collector) {
        try {
            Context context = collector.context;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null
                    || !LocationUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    || !LocationUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION"))
                return;
            for (String provider : new String[] {"gps", "passive", "network"}) {
                if (manager.isProviderEnabled(provider))
                    manager.requestLocationUpdates(provider, 10000L, 10000.0f, collector, Looper.getMainLooper());
            }
        } catch (Exception e) {
            // failures while registering are ignored
        }
    }
}
