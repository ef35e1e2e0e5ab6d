/*
 * Singleton list item shown when the purchases list is empty, with a fixed id and the shared kind
 * from ItemKinds.INSTANCE. Item and content comparisons go through TextFormatter, and
 * getChangePayload always returns null.
 */
package app.ui.items;

import diff.TextFormatter;

import app.list.ItemKind;
import app.list.ItemKinds;
import app.list.ListItem;

public final class EmptyPurchasesUiItem implements DashboardFragment {

    public static final EmptyPurchasesUiItem INSTANCE = new EmptyPurchasesUiItem();

    @Override
    public ItemKind getKind() {
        return ItemKinds.INSTANCE;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        return TextFormatter.isSameItem(this, other);
    }

    @Override
    public boolean isSameContent(ListItem other) {
        return TextFormatter.isSameContent(this, other);
    }

    @Override
    public Object getChangePayload(ListItem other) {
        return null;
    }

    @Override
    public String getId() {
        return "empty_purchases";
    }

    public String toString() {
        return "EmptyPurchasesUiItem";
    }

    /**
     * Fixed hash, consistent with equals treating every EmptyPurchasesUiItem as equal.
     */
    public int hashCode() {
        return -818842576;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof EmptyPurchasesUiItem;
    }
}
