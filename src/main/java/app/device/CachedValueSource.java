package app.device;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ParameterType;

/**
 * The base of the device-fingerprint collectors: it keeps the parameter a collector reports, which
 * CachedSource also uses as the key of the collector's cached value, and each collector reads its
 * value in readValue(), which may throw the
 * SDK's ApiException for a value it cannot give (ApplicationMd5Source: IgnoredSourceException on a miss).
 */
public abstract class CachedValueSource {
	public final ParameterType key;

	public CachedValueSource(final ParameterType key) {
		this.key = key;
	}

	public abstract Serializable readValue() throws ApiException;

	/**
	 * What the SDK reads from a collector: SignalCollector reads each of its sources through it and
	 * overrides it to add their batch to its own value (SignalCollector.java:99, :118); a plain
	 * collector's is its readValue().
	 */
	public Serializable collectValues() throws ApiException {
		return readValue();
	}
}
