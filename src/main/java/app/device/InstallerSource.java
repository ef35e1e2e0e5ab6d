/*
 * Reports the package name of the app that installed this one, looked up through the
 * PackageManager and reused once found.
 */
package app.device;

import android.content.Context;

import java.io.Serializable;

public final class InstallerSource extends CachedValueSource
{
    public final Context context;
    /**
     * volatile so a name stored by one thread is seen by others; it stays null while the lookup
     * returns nothing.
     */
    public volatile String installerPackage;

    public InstallerSource(Context ctx)
    {
        super(zone.bi.mobile.fingerprint.api.ParameterType.InstallationSource);
        context = ctx;
    }

    @Override
    public final Serializable readValue()
    {
        try
        {
            if (installerPackage == null)
            {
                installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // With no installer recorded, IgnoredSourceException is thrown and the lookup is
                // retried on the next call.
                if (installerPackage == null)
                    throw new IgnoredSourceException("pkg == null", 1);
            }
            return installerPackage;
        }
        catch (Throwable thrown)
        {
            // Any failure, checked or not, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
