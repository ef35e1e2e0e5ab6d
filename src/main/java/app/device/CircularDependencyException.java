/*
 * Unchecked error whose message lists the dependency chain, formatted by the chain's own toString,
 * after a heading line.
 */
package app.device;

import app.composables.StateFlowHelper;

public final class CircularDependencyException extends RuntimeException {
	public final StateFlowHelper chain;

	public CircularDependencyException(final StateFlowHelper chain) {
		this.chain = chain;
	}

	@Override
	public final String getMessage() {
		return "\n\n\tCircular dependency detected:\n" + this.chain;
	}
}
