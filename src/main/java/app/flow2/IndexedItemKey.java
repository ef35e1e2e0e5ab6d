/*
 * Pairs an item index with the y.I0_2 state it belongs to; both are fixed once constructed.
 */
package app.flow2;

public final class IndexedItemKey implements m0.q_2 {
    public final int index;
    public final y.I0_2 state;

    public IndexedItemKey(y.I0_2 state, int index) {
        this.index = index;
        this.state = state;
    }
}
