package ru.fp.sdk.corext;

import java.util.List;
import java.util.UUID;

/**
 * Key that is equal to another only when both key and items are equal.
 */
public final class CompositeKey {
    public final ImageRequest key;
    public final Object items;

    public CompositeKey(ImageRequest key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || ((o instanceof CompositeKey) && this.key.equals(((CompositeKey) o).key) && this.items.equals(((CompositeKey) o).items));
    }

    @Override
    public final int hashCode() {
        // Combines both fields as key * 31 + items, so equal keys always produce equal hashes.
        return this.items.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Returns a new random UUID on each call, so the text is never stable and never matches
        // equality.
        return UUID.randomUUID().toString();
    }

    /**
     * Uses the shared o8.w_2.a instance as items.
     */
    public CompositeKey(FlaggedItem key) {
        List items = kotlin.collections.CollectionsKt.emptyList();
        this.key = key;
        this.items = items;
    }
}
