package app.ui.actions;

import app.model2.Media;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The merged initializer of the block-config objects' lazy serializers (Media.java:20 passes kind 9), each
 * the ObjectSerializer the kotlinx-serialization plugin makes for an object, named by the block's id in
 * BlockType.allTypes ("media"). Only kind 9 is built: kinds 6-8 are CarImage.java, Clock.java and
 * ExhaustControl.java's, which stay out.
 */
public final class SerializerProvider implements Function0<Object> {
    private final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                return new ObjectSerializer<>("media", Media.INSTANCE);
            default:
                throw new IllegalArgumentException("No serializer of kind " + kind);
        }
    }
}
