/*
 * Serves one stored signal chosen by kind: kind 0 (AppKey) returns a random UUID string that is
 * generated and stored through putCached when no cached value is found, and kind 1 (OSFontsHash)
 * only returns an Integer already cached, never computing one.
 */
package app.device;

import java.io.Serializable;
import java.util.UUID;

import zone.bi.mobile.fingerprint.api.ParameterType;

public final class InstallationIdSignal extends CachedValueSource implements CachedSource {
	public final SourceHolder storage;
	public final int kind;

	public InstallationIdSignal(final SourceHolder storage, final int kind) {
		super(kind == 1 ? ParameterType.OSFontsHash : ParameterType.AppKey);
		this.kind = kind;
		this.storage = storage;
	}

	@Override
	public final SourceHolder getStore() {
		switch (kind) {
			case 0:
				return this.storage;
			default:
				return this.storage;
		}
	}

	@Override
	public final Serializable readValue() {
		try {
			switch (kind) {
				case 0: {
					// When getCached returns null for MAX_AGE, a new identifier is created and
					// stored, so later reads return the same string while it stays cached.
					String s = (String) this.getCached(MAX_AGE);
					if (s == null) {
						s = UUID.randomUUID().toString();
						this.putCached(s);
					}
					return s;
				}
				default: {
					final Integer n = (Integer) this.getCached(MAX_AGE);
					if (n == null) {
						// Without a cached number there is nothing to report, so the value is
						// marked as ignored.
						throw new IgnoredSourceException("cachedValue == null", 1);
					}
					return n;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
