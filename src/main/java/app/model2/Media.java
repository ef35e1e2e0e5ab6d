/*
 * Singleton feature whose serializer comes lazily from SerializerProvider(9). Equality checks only
 * the type, which keeps it consistent with the constant hash code.
 */
package app.model2;

import app.ui.actions.SerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Media implements CarFeature {
    public static final Media INSTANCE;

    static {
        INSTANCE = new Media();
        // Assigns serializerLazy$delegate before its declaration appears. Java allows a
        // simple-name assignment there, and the declaration has no initializer of its own, so this
        // value is kept.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(9));
    }

    public static final Object serializerLazy$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Media;
        }
    }

    @Override
    public final int hashCode() {
        return -956227789;
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<Media> serializer() {
        return (KSerializer<Media>) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Media";
    }
}
