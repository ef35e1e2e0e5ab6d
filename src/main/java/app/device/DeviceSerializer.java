/*
 * Reads one telephony value chosen by kind: 0 gives the mobile country code, 1 the mobile network
 * code, any other kind the line-1 phone number. MCC and MNC come from the network operator string,
 * falling back to the device configuration when that string is empty; a missing SIM or unreadable
 * code raises IgnoredSourceException, while problems reading the phone number raise
 * SourceException.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ParameterType;

public final class DeviceSerializer extends CachedValueSource {
	public final int kind;
	public final Context context;
	public final TelephonyManager telephonyManager;

	public DeviceSerializer(
			final Context context,
			final TelephonyManager telephonyManager,
			final int kind) {
		// kind picks the parameter type: 1 MNC, 2 PhoneNumber, anything else MCC.
		super(kind == 1 ? ParameterType.MNC : (kind == 2 ? ParameterType.PhoneNumber : ParameterType.MCC));
		this.kind = kind;
		this.context = context;
		this.telephonyManager = telephonyManager;
	}

	@SuppressLint({"HardwareIds", "MissingPermission"})
	@Override
	public final Serializable readValue() {
		try {
			switch (kind) {
				case 0: {
					//noinspection ConstantValue
					if (telephonyManager == null) {
						throw new IgnoredSourceException("mTelephonyManager == null", 1);
					}
					if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
						throw new IgnoredSourceException("Sim card is not inserted", 1);
					}
					final String networkOperator = telephonyManager.getNetworkOperator();
					if (networkOperator.equals("00000")) {
						return "000";
					}
					int mcc = 0;
					try {
						// The operator string is MCC followed by MNC, so the first three digits
						// are the MCC: "310260" gives 310. A parse failure or a configuration
						// value of 0 leaves mcc at 0, which is reported as ignored.
						mcc = !networkOperator.isEmpty() ? Integer.parseInt(networkOperator.substring(0, 3)) : context.getResources().getConfiguration().mcc;
					} catch (Exception ignored) {
					}
					if (mcc == 0) {
						throw new IgnoredSourceException("", 1);
					}
					return String.valueOf(mcc);
				}
				case 1: {
					if (telephonyManager == null) {
						throw new IgnoredSourceException("mTelephonyManager == null", 1);
					}
					if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
						throw new IgnoredSourceException("Sim card is not inserted", 1);
					}
					final String networkOperator2 = telephonyManager.getNetworkOperator();
					if (networkOperator2.equals("00000")) {
						return "00";
					}
					try {
						// The MNC is everything after the first three characters, parsed as an
						// int, so leading zeros are dropped: "310026" gives "26". A string of
						// three or fewer characters falls back to the configuration MNC.
						return String.valueOf(!networkOperator2.isEmpty() && networkOperator2.length() > 3 ? Integer.parseInt(networkOperator2.substring(3)) : context.getResources().getConfiguration().mnc);
					} catch (Exception e) {
						throw new IgnoredSourceException(e.getMessage(), 1);
					}
				}
				default: {
					//noinspection ConstantValue
					if (telephonyManager == null) {
						throw new SourceException("");
					}
					// Reading the number needs READ_PHONE_STATE, and from API 26 also
					// READ_PHONE_NUMBERS; missing either is reported as a SourceException.
					if (!LocationUtils.hasPermission(context, "android.permission.READ_PHONE_STATE") || Build.VERSION.SDK_INT >= 26 && !LocationUtils.hasPermission(context, "android.permission.READ_PHONE_NUMBERS")) {
						throw new SourceException("permission not granted");
					}
					final String line1Number = telephonyManager.getLine1Number();
					if (line1Number == null) {
						throw new SourceException("phoneNumber == null");
					}
					return line1Number;
				}
			}
		} catch (Throwable thrown) {
			// Every exception, including the IgnoredSourceException and SourceException thrown
			// above, is rethrown unchanged, so callers see the original type.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
