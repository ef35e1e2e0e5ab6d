package evverio.dto;

import ga.b_2;

public final class EvveRioValueCompanion {
    /**
     * Single companion, so the interface constant below always points to it.
     */
    public static final EvveRioValueCompanion INSTANCE = new EvveRioValueCompanion();

    public final b_2 serializer() {
        return EvveRioValueSerializer.INSTANCE;
    }
}
