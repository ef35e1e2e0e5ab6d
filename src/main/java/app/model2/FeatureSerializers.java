package app.model2;

import serialization.TypeSerializer;

public final class FeatureSerializers {
    public final TypeSerializer serializer() {
        // Returns the shared EvveRioMetricRefSerializer.INSTANCE on every call and creates
        // nothing.
        return EvveRioMetricRefSerializer.INSTANCE;
    }
}
