/*
 * Reports which installed apps offer a VPN service, as a comma-separated list of unique package
 * names from services that handle the android.net.VpnService intent. The result is cached through
 * CachedSource in the supplied store and reused for one minute before the query runs again.
 */
package app.device;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import compat.PackageFlagsCompat;
import app.dispatch.MultiTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class VpnAppsSource extends CachedValueSource implements CachedSource
{
    /**
     * 60,000 ms; cached lists older than this are recomputed.
     */
    public static final long cacheDurationMs = TimeUnit.MINUTES.toMillis(1);
    public final CanTraceCommand cacheStore;
    public final MultiTypeAdapter packageQuery;

    public VpnAppsSource(MultiTypeAdapter packageQuery, CanTraceCommand cacheStore)
    {
        super(zone.bi.mobile.fingerprint.api.ParameterKey.VpnApps);
        this.packageQuery = packageQuery;
        this.cacheStore = cacheStore;
    }

    @Override
    public final CanTraceCommand getStore()
    {
        return cacheStore;
    }

    @Override
    public final Serializable readValue()
    {
        // A non-null cached string, even an empty one, is returned as is; only a missing or
        // expired entry triggers a query.
        String result = (String) getCached(cacheDurationMs);
        if (result == null)
        {
            MultiTypeAdapter q = this.packageQuery;
            ArrayList<String> packages = new ArrayList<>();
            List<ResolveInfo> vpnServices;
            // SDK 33 and later pass flags through PackageFlagsCompat; older levels pass the
            // GET_META_DATA int flag.
            if (Build.VERSION.SDK_INT >= 33)
                vpnServices = ((PackageManager)q.delegate).queryIntentServices(new Intent("android.net.VpnService"), PackageFlagsCompat.resolveInfoFlags());
            else
                vpnServices = ((PackageManager)q.delegate).queryIntentServices(new Intent("android.net.VpnService"), PackageManager.GET_META_DATA);
            if (vpnServices != null)
            {
                // Entries without serviceInfo are skipped.
                for (ResolveInfo info : vpnServices)
                    if (info.serviceInfo != null)
                        packages.add(info.serviceInfo.packageName);
            }
            // Duplicates collapse, so two VPN services in one app give one entry; HashSet
            // iteration leaves the list order unfixed.
            HashSet<String> uniquePackages = new HashSet<>(packages);
            StringBuilder sb = new StringBuilder();
            for (String pkg : uniquePackages)
            {
                sb.append(pkg);
                sb.append(',');
            }
            // The trailing comma is dropped, "a,b," becoming "a,b"; with no packages the result is
            // empty.
            if (sb.length() > 0)
                sb.setLength(sb.length() - 1);
            result = sb.toString();
            // Every computed list is stored, empty or not, restarting the one-minute window.
            putCached(result);
        }
        return result;
    }
}
