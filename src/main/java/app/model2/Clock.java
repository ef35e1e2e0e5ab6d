/*
 * Singleton feature whose serializer is created on the first serializer() call by
 * SerializerProvider(7). Equality checks only the type, so every Clock equals INSTANCE and shares
 * one fixed hash code.
 */
package app.model2;

import app.ui.actions.SerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Clock implements CarFeature {
    public static final Clock INSTANCE = new Clock();

    public static final Object serializerLazy$delegate;

    static {
        // In PUBLICATION mode, concurrent first calls may each run the provider, but one stored
        // value is returned from then on.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(7));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Clock)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -965244067;
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<Clock> serializer() {
        return (KSerializer<Clock>) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Clock";
    }
}
