/*
 * Car event with no fields, told apart from other events only by its type.
 */
package vehicle.display;

import androidx.annotation.NonNull;

/**
 * Событие без данных: все экземпляры равны, пробег всегда 0.
 */
public final class MileageRuntime
        implements CarEvent {

    @NonNull
    @Override
    public String toString() {
        return "MileageRuntime(km=0)";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(0) is 0, so every instance shares one hash, as equals requires.
        return Integer.hashCode(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MileageRuntime)) {
            return false;
        }

        return true;
    }
}
