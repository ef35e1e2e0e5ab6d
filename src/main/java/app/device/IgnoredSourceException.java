package app.device;

/**
 * A collector that has no value to report (no SIM, no permission, nothing cached): like
 * PermissionNotGrantedException, its code is the error code as text.
 */
public final class IgnoredSourceException extends ApiException {
	public IgnoredSourceException(final String message, final int errorCode) {
		super(message, String.valueOf(errorCode), errorCode);
	}
}
