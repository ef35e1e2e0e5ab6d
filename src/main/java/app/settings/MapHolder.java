/*
 * Adapts a Map to MapSource, handing back the very instance it was given.
 */
package app.settings;

import java.util.Map;

public final class MapHolder implements MapSource {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }

    @Override  // app.settings.MapSource
    public final Map asMap() {
        return map;
    }
}
