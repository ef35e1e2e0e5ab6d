/*
 * Holds the single INSTANCE that the EvveRioValue interface exposes as Companion. Its serializer
 * method returns EvveRioValueSerializer.INSTANCE.
 */
package evverio.dto;

import kotlinx.serialization.KSerializer;

public final class EvveRioValueCompanion {
    public static final EvveRioValueCompanion INSTANCE = new EvveRioValueCompanion();

    public final KSerializer<EvveRioValue> serializer() {
        return EvveRioValueSerializer.INSTANCE;
    }
}
