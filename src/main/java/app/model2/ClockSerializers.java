package app.model2;

import serialization.TypeSerializer;

public final class ClockSerializers {
    public final TypeSerializer serializer() {
        // Returns the shared ApplicationsSerializer.INSTANCE on every call and creates nothing.
        return ApplicationsSerializer.INSTANCE;
    }
}
