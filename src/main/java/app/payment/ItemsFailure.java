/*
 * CanTraceRunningState case carrying a raw ArrayList of items, stored as given.
 */
package app.payment;

import java.util.ArrayList;

public final class ItemsFailure implements CanTraceRunningState {
    public final ArrayList items;

    public ItemsFailure(ArrayList items) {
        this.items = items;
    }
}
