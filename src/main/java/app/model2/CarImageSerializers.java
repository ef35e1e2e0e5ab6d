package app.model2;

import serialization.TypeSerializer;

public final class CarImageSerializers {
    public final TypeSerializer serializer() {
        // Returns the shared AndroidWidgetSerializer.INSTANCE on every call and creates nothing.
        return AndroidWidgetSerializer.INSTANCE;
    }
}
