package spay.payment;

import java.util.List;

// Holds a list of items
public final class ListWrapper extends WrappedValue {

    public final List items;

    /**
     * The list is stored as passed, and this constructor neither copies it nor rejects null.
     */
    public ListWrapper(List items) {
        super(items);
        this.items = items;
    }

}
