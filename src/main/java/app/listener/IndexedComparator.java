package app.listener;

import app.launcher2.AppInfo;
import java.util.Comparator;

/**
 * The shrinker's merged comparator, under the name the first commit gives it. Its one use,
 * app/launcher2/ApplicationsLoader (kind 9), sorts the loaded apps before they are emitted: the label
 * order each of InstalledAppsRepository's three loaders sorts its batch by (sortedBy { it.label }).
 * No other kind is used in the first commit.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 9) {
            throw new IllegalStateException("IndexedComparator kind " + kind + " is used by no file");
        }
        return ((AppInfo) first).getLabel().compareTo(((AppInfo) second).getLabel());
    }
}
