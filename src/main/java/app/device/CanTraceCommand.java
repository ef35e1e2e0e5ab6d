package app.device;

import zone.bi.mobile.fingerprint.api.ParameterType;

/** The store of the collectors' cached values, by parameter (CachedSource.getStore()). */
public interface CanTraceCommand {
	CachedValue get(ParameterType key);

	/** A null value drops what is stored under [key]. */
	void put(ParameterType key, CachedValue value);

	/** The set of the given items (PhoneStateReader's required permissions). */
	static java.util.HashSet setOf(Object[] items) {
		return new java.util.HashSet(java.util.Arrays.asList(items));
	}
}
