/*
 * Singleton list item for the add-purchase entry of a dashboard list, with a fixed id and the
 * shared kind from ItemKinds.INSTANCE. Item and content comparisons go through TextFormatter, and
 * getChangePayload always returns null.
 */
package app.ui.items;

import diff.TextFormatter;

import app.list.ItemKind;
import app.list.ItemKinds;
import app.list.ListItem;

public final class AddPurchaseUiItem implements DashboardFragment {

    public static final AddPurchaseUiItem INSTANCE = new AddPurchaseUiItem();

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
        return "add_purchase";
    }

    public String toString() {
        return "AddPurchaseUiItem";
    }

    /**
     * Fixed hash, consistent with equals treating every AddPurchaseUiItem as equal.
     */
    public int hashCode() {
        return 1945075301;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof AddPurchaseUiItem;
    }
}
