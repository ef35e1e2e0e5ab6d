/*
 * Interface for anything that can return its contents as a Map.
 */
package app.settings;

import java.util.Map;

public interface MapSource {
    Map asMap();
}
