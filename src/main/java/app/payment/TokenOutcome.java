/*
 * Outcome case carrying a token string, stored as given without checks.
 */
package app.payment;

public final class TokenOutcome implements Outcome {
    public final String token;

    public TokenOutcome(String token) {
        this.token = token;
    }
}
