/*
 * Immutable Marker implementation that carries one token string.
 */
package app.carselection;

public final class TokenWrapper implements Marker {

	public final String token;

	public TokenWrapper(String token) {
		this.token = token;
	}
}
