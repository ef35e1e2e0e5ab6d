/*
 * Response2 case carrying a raw ArrayList of items, stored without copying.
 */
package app.payment;

import java.util.ArrayList;

public final class ItemsState implements Response2 {
    public final ArrayList items;

    public ItemsState(ArrayList items) {
        this.items = items;
    }
}
