/*
 * Marker interface shared by TokenOutcome and TokenRedirect, each carrying one token.
 */
package app.payment;

public interface Outcome {
}
