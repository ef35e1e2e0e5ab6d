/*
 * Pairs two IndexedSupplier callbacks as a Source; IndexedSupplier index 2 builds one from its
 * item-count and current-page suppliers.
 */
package carimage;

import sources.Source;

public final class DualSource implements Source {
    public final IndexedSupplier first;
    public final IndexedSupplier second;

    public DualSource(IndexedSupplier firstSupplier, IndexedSupplier secondSupplier) {
        this.first = firstSupplier;
        this.second = secondSupplier;
    }
}
