/*
 * Pairs a serializable value with the millisecond time it was recorded; equality and hash look
 * only at the value, so two readings of the same value taken at different times compare equal.
 */
package app.device;

import java.io.Serializable;

public final class CachedValue {
	public final long timestamp;
	public final Serializable value;

	public CachedValue(final Serializable value) {
		this.value = value;
		this.timestamp = System.currentTimeMillis();
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o != null) {
			final Class<?> class1 = o.getClass();
			final Class<?> class2 = CachedValue.class;
			if (class2 == class1) {
				final CachedValue cachedValue = (CachedValue) o;
				return this.value.equals(cachedValue.value);
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.value.hashCode();
	}

	/**
	 * Takes the timestamp from the caller instead of the clock.
	 */
	public CachedValue(final Serializable value, final long timestamp) {
		this.value = value;
		this.timestamp = timestamp;
	}
}
