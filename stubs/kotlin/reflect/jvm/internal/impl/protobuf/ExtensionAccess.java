// Reaches kotlin-reflect's package-private protobuf members for the stand-ins protobuflite.ExtendableMessage and
// protobuflite.GeneratedExtension (app/util/ComposeUtils.kt's copy of ProtoBufUtilKt.getExtensionOrNull): a
// message's extension FieldSet (its private field extensions), an extension's descriptor and
// singularFromFieldSetType.
package kotlin.reflect.jvm.internal.impl.protobuf;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExtensionAccess {
    private ExtensionAccess() {
    }

    public static Object extensions(GeneratedMessageLite.ExtendableMessage message) {
        // The message's private extensions field (javac does not reach the synthetic access$200 that reads it).
        try {
            java.lang.reflect.Field field = GeneratedMessageLite.ExtendableMessage.class.getDeclaredField("extensions");
            field.setAccessible(true);
            return field.get(message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object descriptor(GeneratedMessageLite.GeneratedExtension extension) {
        return extension.descriptor;
    }

    public static Object singularFromFieldSetType(GeneratedMessageLite.GeneratedExtension extension, Object value) {
        return extension.singularFromFieldSetType(value);
    }

    public static Object field(Object fieldSet, Object descriptor) {
        return ((FieldSet) fieldSet).getField((GeneratedMessageLite.ExtensionDescriptor) descriptor);
    }

    public static boolean isRepeated(Object descriptor) {
        return ((GeneratedMessageLite.ExtensionDescriptor) descriptor).isRepeated();
    }
}
