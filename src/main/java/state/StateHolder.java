/*
 * Implements StateSource and owns one ScaffoldDefaults created with each holder.
 */
package state;

import contracts.StateSource;

public final class StateHolder implements StateSource {
    public final ScaffoldDefaults dataStore = new ScaffoldDefaults();
}
