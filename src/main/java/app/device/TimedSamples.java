/*
 * Serializable pair of a raw sample list and a timestamp; Java serialization of it works only if
 * every sample is serializable too.
 */
package app.device;

import java.io.Serializable;
import java.util.ArrayList;

public final class TimedSamples implements Serializable {
	public final ArrayList samples;
	public final long timestamp;

	public TimedSamples(final ArrayList samples, final long timestamp) {
		this.samples = samples;
		this.timestamp = timestamp;
	}
}
