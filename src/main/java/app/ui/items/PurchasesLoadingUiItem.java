/*
 * Singleton list item that stands for purchases still loading, with a fixed id and the shared kind
 * from ItemKinds.INSTANCE. Item and content comparisons go through TextFormatter, and
 * getChangePayload always returns null.
 */
package app.ui.items;

import diff.TextFormatter;

import app.list.ItemKind;
import app.list.ItemKinds;
import app.list.ListItem;

public final class PurchasesLoadingUiItem implements DashboardFragment {

    public static final PurchasesLoadingUiItem INSTANCE = new PurchasesLoadingUiItem();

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
        return "loading_purchases";
    }

    public String toString() {
        return "PurchasesLoadingUiItem";
    }

    /**
     * Fixed hash, consistent with equals treating every PurchasesLoadingUiItem as equal.
     */
    public int hashCode() {
        return 564573173;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof PurchasesLoadingUiItem;
    }
}
