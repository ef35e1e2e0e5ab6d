package app.ui.actions;

import app.model2.CarImage;
import app.model2.Clock;
import app.model2.ExhaustControl;
import app.model2.Media;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The merged initializer of the block-config objects' lazy serializers (CarImage.java, Clock.java and
 * ExhaustControl.java pass kinds 6, 7, 8; Media.java:20 passes kind 9), each the ObjectSerializer the
 * kotlinx-serialization plugin makes for an object, named by the block's id in BlockType.allTypes.
 */
public final class SerializerProvider implements Function0<Object> {
    private final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return new ObjectSerializer<>("car_image", CarImage.INSTANCE);
            case 7:
                return new ObjectSerializer<>("clock", Clock.INSTANCE);
            case 8:
                return new ObjectSerializer<>("exhaust_control", ExhaustControl.INSTANCE);
            case 9:
                return new ObjectSerializer<>("media", Media.INSTANCE);
            default:
                throw new IllegalArgumentException("No serializer of kind " + kind);
        }
    }
}
