/*
 * Marker for serializable car features. Its Companion field exposes
 * BlockConfigSerializers.INSTANCE.
 */
package app.model2;

import kotlinx.serialization.Serializable;

@Serializable
public interface CarFeature {
    BlockConfigSerializers Companion = BlockConfigSerializers.INSTANCE;
}
