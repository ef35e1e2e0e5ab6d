/*
 * CarInfoEffect that pairs an index with an ArrayList of items.
 */
package settings.carinfo;

import java.util.ArrayList;

public final class IndexedList implements CarInfoEffect {
    public final int index;
    public final ArrayList items;

    public IndexedList(int i, ArrayList arrayList) {
        this.index = i;
        this.items = arrayList;
    }
}
