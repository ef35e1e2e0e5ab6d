/*
 * Singleton feature whose serializer comes lazily from SerializerProvider(8). Both fields are set
 * in one static block, INSTANCE first. Equality checks only the type, which matches the constant
 * hash code.
 */
package app.model2;

import app.ui.actions.SerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ExhaustControl implements CarFeature {
    public static final ExhaustControl INSTANCE;
    public static final Object serializerLazy$delegate;

    static {
        INSTANCE = new ExhaustControl();
        // In PUBLICATION mode, racing initializers may all run, but the first stored serializer is
        // the one every later call receives.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(8));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ExhaustControl;
        }
    }

    @Override
    public final int hashCode() {
        return -1806533020;
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<ExhaustControl> serializer() {
        return (KSerializer<ExhaustControl>) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "ExhaustControl";
    }
}
