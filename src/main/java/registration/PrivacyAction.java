/*
 * Marker interface for privacy-related actions; it declares no methods.
 */
package registration;

public interface PrivacyAction {}
