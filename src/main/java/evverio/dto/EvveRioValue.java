package evverio.dto;

import ga.h_2;

/**
 * Serialization goes through EvveRioValueSerializer named here, not a generated one.
 */
@h_2(with = EvveRioValueSerializer.class)
public interface EvveRioValue {
    EvveRioValueCompanion Companion = EvveRioValueCompanion.INSTANCE;
}
