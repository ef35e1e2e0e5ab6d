/*
 * Zero-argument callback whose index, set at construction, chooses what to read from the fragment
 * on each call, so every result reflects the fragment's state at call time. Index 0 returns the
 * pager's current page and 1 the SelectCarImageType named by the fragment arguments. Index 2
 * returns a new DualSource, and any other index the adapter's item count.
 */
package carimage;

import app.launcher.actions.SelectCarImageType;
import databinding.FragmentSelectCarImageBinding;
import kotlin.jvm.functions.Function0;
import app.list.ItemsAdapter;

public final class IndexedSupplier implements Function0 {
    public final int index;
    public final SelectCarImageFragment owner;

    public IndexedSupplier(SelectCarImageFragment selectCarImageFragment, int index) {
        this.index = index;
        this.owner = selectCarImageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Integer.valueOf(((FragmentSelectCarImageBinding) this.owner.getBinding()).imagesPager.getCurrentItem());
            case 1:
                // A missing argument defaults to 0, the first entry; a stored index outside the
                // entries list makes get throw IndexOutOfBoundsException.
                return SelectCarImageType.getEntries().get(this.owner.requireArguments().getInt("arg_select_car_image_type", 0));
            case 2:
                SelectCarImageFragment selectCarImageFragment = this.owner;
                // Each call builds new suppliers bound to the same fragment: index 3 for the item
                // count and 0 for the current page.
                return new DualSource(new IndexedSupplier(selectCarImageFragment, 3), new IndexedSupplier(selectCarImageFragment, 0));
            default:
                return Integer.valueOf(((ItemsAdapter) this.owner.getImagesAdapter()).getItemCount());
        }
    }
}
