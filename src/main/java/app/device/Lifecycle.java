/*
 * Start and stop hooks for a component.
 */
package app.device;

public interface Lifecycle {
	void start();

	void stop();
}
