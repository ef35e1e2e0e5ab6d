/*
 * Reads one device or network attribute per instance, chosen by infoKind in readValue: interface
 * addresses, locale, time zone offsets, model and manufacturer names, uptime, SDK level and fixed
 * values. Failures are raised as SourceException or IgnoredSourceException, and every throwable,
 * checked ones included, is rethrown unchanged through sneakyThrow so readValue needs no throws
 * clause. fallbackValue gives a key-derived value for kind 4 and otherwise defers to the base
 * class.
 */
package app.device;

import android.os.Build;
import android.os.SystemClock;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DeviceInfoSource extends CachedValueSource
{
    /**
     * Selects the branch of readValue; any value outside 0 to 13 takes the IPv4 branch.
     */
    public final int infoKind;

    public DeviceInfoSource(zone.bi.mobile.fingerprint.api.ParameterKey key, int kind)
    {
        super(key);
        infoKind = kind;
    }

    @Override
    public final Serializable readValue()
    {
        try
        {
            switch (infoKind)
            {
                // Any kind without its own case, negatives included, scans interfaces and their
                // addresses in enumeration order and stops at the first match.
                default:
                    // first non-loopback IPv4 address
                    try
                    {
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        while (interfaces.hasMoreElements())
                        {
                            Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                            while (addresses.hasMoreElements())
                            {
                                InetAddress addr = addresses.nextElement();
                                if (addr instanceof Inet4Address && !addr.isLoopbackAddress())
                                {
                                    String hostAddress = addr.getHostAddress();
                                    // A null host address text is reported as an empty string.
                                    return hostAddress != null ? hostAddress : "";
                                }
                            }
                        }
                    }
                    catch (SocketException e)
                    {
                        throw new SourceException(e.getMessage(), e);
                    }
                    // Reached when no non-loopback IPv4 address exists, so an empty scan fails
                    // instead of returning a value.
                    throw new SourceException("Uncaught exception");
                case 1:
                    return "";
                case 2:
                    // Picks a stored string by exact SDK level from 35 down to 24; 26 and 27 share
                    // one, 24 and 25 share one, and every other level takes the last.
                    if (Build.VERSION.SDK_INT == 35)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 34)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 33)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 32)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 31)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 30)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 29)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 28)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 26)
                        return CanTraceCommand.decodeString(new byte[]{});
                    if (Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24)
                        return CanTraceCommand.decodeString(new byte[]{});
                    return CanTraceCommand.decodeString(new byte[]{});
                case 3:
                    return Locale.getDefault().toString();
                case 4:
                    // Kind 4 always throws here; fallbackValue has its own case for it.
                    throw new IgnoredSourceException("ignored", 1);
                case 5:
                    // The DST saving in minutes is reported only while daylight time is in effect
                    // now, otherwise 0; a 3,600,000 ms saving gives "60".
                    TimeZone zone = TimeZone.getDefault();
                    return String.valueOf(zone.inDaylightTime(new Date())
                            ? TimeUnit.MILLISECONDS.toMinutes(zone.getDSTSavings()) : 0L);
                case 6:
                    return CanTraceCommand.formatName(Build.MODEL);
                case 7:
                    // Time since boot in whole seconds, deep sleep included; 90,500 ms gives "90".
                    return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime()));
                case 8:
                    // The calendar's millis are the current instant, so this is the default zone's
                    // total offset now, DST included, in minutes; +5:30 gives "330", and zones
                    // west of GMT give negative numbers.
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
                    int offset = TimeZone.getDefault().getOffset(c.getTimeInMillis());
                    String formattedOffset = Long.toString(TimeUnit.MILLISECONDS.toMinutes(offset));
                    return formattedOffset;
                case 9:
                    return "Android";
                case 10:
                    // Kind 10 returns a Boolean rather than a String.
                    return Boolean.TRUE;
                case 11:
                    // Kinds 11 and 13 both yield the SDK level as decimal text.
                    return String.valueOf(Build.VERSION.SDK_INT);
                case 12:
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // The model alone is used when it begins with the manufacturer, compared
                    // case-insensitively, otherwise only the manufacturer; for "Acme" with model
                    // "Acme X1" the model is used, with model "X1" just "Acme".
                    return CanTraceCommand.formatName(model.toLowerCase(Locale.ROOT)
                            .startsWith(manufacturer.toLowerCase(Locale.ROOT)) ? model : manufacturer);
                case 13:
                    return Integer.toString(Build.VERSION.SDK_INT);
                case 0:
                    // first non-loopback IPv6 address, with the scope suffix removed
                    try
                    {
                        String s = "";
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        nextInterface:
                        while (interfaces.hasMoreElements())
                        {
                            Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                            InetAddress addr;
                            do
                            {
                                // An interface without a matching address moves the scan on to the
                                // next interface.
                                if (!addresses.hasMoreElements())
                                    continue nextInterface;
                                addr = addresses.nextElement();
                            } while (!(addr instanceof Inet6Address) || addr.isLoopbackAddress());
                            String hostAddress = addr.getHostAddress();
                            if (hostAddress != null)
                            {
                                try
                                {
                                    s = hostAddress;
                                    // Everything from the first '%' on is dropped, so
                                    // "fe80::1%wlan0" becomes "fe80::1".
                                    if (s.contains("%")) s = s.substring(0, s.indexOf(37));
                                    return s;
                                }
                                catch (Error e)
                                {
                                    // If an Error is raised while trimming, the untrimmed address
                                    // is returned.
                                    s = hostAddress;
                                    return s;
                                }
                            }
                            // A matching address whose text is null ends the scan with an empty
                            // string rather than trying further interfaces.
                            return s;
                        }
                    }
                    catch (SocketException e)
                    {
                        throw new SourceException(e.getMessage(), e);
                    }
                    // Reached when no interface has a non-loopback IPv6 address.
                    throw new SourceException("Uncaught exception");
            }
        }
        catch (Throwable thrown)
        {
            // Every throwable, the Source exceptions above included, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Serializable fallbackValue()
    {
        switch (infoKind)
        {
            case 4:
                // Kind 4 falls back to the key's hash code as decimal text.
                return String.valueOf(key.hashCode());
            default:
                return super.fallbackValue();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...), and the method never
        // returns.
        throw (T) thrown;
    }
}
