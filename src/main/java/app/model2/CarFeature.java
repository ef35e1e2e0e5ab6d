package app.model2;

import serialization.SerializableType;

@SerializableType
public interface CarFeature {
    /**
     * Exposes the shared BlockConfigSerializers instance to every implementing feature.
     */
    BlockConfigSerializers Companion = BlockConfigSerializers.INSTANCE;
}
