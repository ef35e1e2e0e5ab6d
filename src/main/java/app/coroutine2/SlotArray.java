/*
 * Stores slots in an atomic array that grows on demand when written past its end. Reads past the
 * end return null instead of throwing, but a negative index still throws.
 */
package app.coroutine2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.slots.Slot;

public final class SlotArray {
    /**
     * Volatile so that a grown array, swapped in by set, is visible to readers that load the field
     * afterwards.
     */
    private volatile AtomicReferenceArray<Object> array;

    public SlotArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> currentArray = this.array;
        return index < currentArray.length() ? currentArray.get(index) : null;
    }

    public final void set(int index, Slot slot) {
        AtomicReferenceArray<Object> currentArray = this.array;
        int size = currentArray.length();

        if (index < size) {
            currentArray.set(index, slot);
        } else {
            int newSize = index + 1;
            // The new length is the larger of index + 1 and double the old length. For example,
            // length 4 with index 5 gives 8, length 4 with index 10 gives 11, and length 0 with
            // index 2 gives 3.
            int currentLength = size * 2;

            // Grow to at least double the current length
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize < currentLength ? currentLength : newSize);
            for (int i = 0; i < size; i++) {
                newArray.set(i, currentArray.get(i));
            }

            newArray.set(index, slot);

            this.array = newArray;
        }
    }
}
