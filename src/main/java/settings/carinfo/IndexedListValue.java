/*
 * CarInfoEffect that pairs an index with a List of items; it has the same shape as IndexedList but
 * accepts any List.
 */
package settings.carinfo;

import java.util.List;

public final class IndexedListValue implements CarInfoEffect {
    public final int index;
    public final List items;

    public IndexedListValue(int i, List list) {
        this.index = i;
        this.items = list;
    }
}
