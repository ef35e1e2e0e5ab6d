/*
 * Writes cache entries and locates their files, each keyed by an ActiveState value.
 */
package memory.cache;

import java.io.File;

import ru.fp.sdk.corext.D4_2;

import v4.ActiveState;

public interface DiskCache {
    void writeEntry(ActiveState activeState, D4_2 writer);

    File getCacheFile(ActiveState activeState);
}
