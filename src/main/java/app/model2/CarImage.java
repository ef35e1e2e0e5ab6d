/*
 * Singleton feature whose serializer is created on the first serializer() call by
 * SerializerProvider(6). Equality depends only on the type, so every CarImage equals INSTANCE and
 * all share one fixed hash code.
 */
package app.model2;

import app.ui.actions.SerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CarImage implements CarFeature {
    public static final CarImage INSTANCE = new CarImage();

    public static final Object serializerLazy$delegate;

    static {
        // In PUBLICATION mode, racing threads may each run the provider, but only one result is
        // stored and returned afterwards.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(6));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarImage)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1890527176;
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<CarImage> serializer() {
        return (KSerializer<CarImage>) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "CarImage";
    }
}
