/*
 * Empty interface with no methods, implemented by BaseComponent.
 */
package app.di;

public interface ComponentBinding {
}
