/*
 * Raised when a permission is missing; the message names the permission, and code "-1" with
 * errorCode -1 become its defaultValueFor results.
 */
package app.device;

public final class PermissionNotGrantedException extends ApiException {
	public PermissionNotGrantedException(final PermissionType permission) {
		super("Permission not granted: ".concat(permission.name), "-1", -1);
	}
}
