package app.model2;

import serialization.TypeSerializer;

public final class MediaSerializers {
    public final TypeSerializer serializer() {
        // Returns the shared EvveRioMetricsSerializer.INSTANCE on every call and creates nothing.
        return EvveRioMetricsSerializer.INSTANCE;
    }
}
