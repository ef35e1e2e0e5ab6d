/*
 * Records each camera's availability in the collector's map, keyed by camera id, with true meaning
 * unavailable, and releases one permit on the collector's semaphore per event so code waiting on
 * it can go on.
 */
package app.device;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
	public final CameraCollector monitor;

	public CameraAvailabilityCallback(final CameraCollector cameraCollector) {
		this.monitor = cameraCollector;
	}

	@Override
	public final void onCameraAvailable(final String s) {
		super.onCameraAvailable(s);
		final CameraCollector monitor = this.monitor;
		monitor.values.put(s, false);
		monitor.availabilitySemaphore.release();
	}

	@Override
	public final void onCameraUnavailable(final String s) {
		super.onCameraUnavailable(s);
		final CameraCollector monitor = this.monitor;
		monitor.values.put(s, true);
		monitor.availabilitySemaphore.release();
	}
}
