/*
 * Marker interface for privacy-related events; it declares no methods.
 */
package registration;

public interface PrivacyEvent {}
