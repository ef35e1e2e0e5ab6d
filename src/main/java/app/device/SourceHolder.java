package app.device;

import java.math.BigDecimal;
import java.util.concurrent.ConcurrentHashMap;

import zone.bi.mobile.fingerprint.api.ParameterType;

/**
 * The store that InstallationIdSignal and LocationSource keep their cached values in, held in
 * memory for the life of the process (no file shows where the SDK keeps it).
 */
public class SourceHolder implements CanTraceCommand {
	private final ConcurrentHashMap<ParameterType, CachedValue> values = new ConcurrentHashMap<>();

	@Override
	public CachedValue get(final ParameterType key) {
		return values.get(key);
	}

	@Override
	public void put(final ParameterType key, final CachedValue value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	/**
	 * The text LocationSource reports for a latitude or longitude: the coordinate as a plain decimal,
	 * never in exponent form, e.g. 55.7558 gives "55.7558" and 0.00001 gives "0.00001".
	 */
	public static String formatCoordinate(final double coordinate) {
		return BigDecimal.valueOf(coordinate).toPlainString();
	}
}
