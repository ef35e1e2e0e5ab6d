/*
 * Empty interface that FeatureFlagModule implements, used as a cast step in ActivityCallback.
 */
package app.di;

public interface Marker {
}
