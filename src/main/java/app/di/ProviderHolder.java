/*
 * Keeps the index-1 IndexedProvider that built it in its get.
 */
package app.di;

public final class ProviderHolder {
    public final IndexedProvider factory;

    public ProviderHolder(IndexedProvider indexedProvider) {
        this.factory = indexedProvider;
    }
}
