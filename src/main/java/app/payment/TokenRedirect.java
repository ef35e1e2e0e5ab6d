/*
 * Outcome case carrying a token string, distinct from TokenOutcome only by type.
 */
package app.payment;

public final class TokenRedirect implements Outcome {
    public final String token;

    public TokenRedirect(String token) {
        this.token = token;
    }
}
