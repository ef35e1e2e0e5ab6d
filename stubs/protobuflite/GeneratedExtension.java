// Stand-in for protobuflite.GeneratedExtension of app/util/ComposeUtils.kt: a view of kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension whose members hand on to its
// package-private descriptor and singularFromFieldSetType (through protobuf.ExtensionAccess).
package protobuflite;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionAccess;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

@SuppressWarnings("rawtypes")
public final class GeneratedExtension {
    public final GeneratedMessageLite.GeneratedExtension extension;

    public GeneratedExtension(GeneratedMessageLite.GeneratedExtension extension) {
        this.extension = extension;
    }

    public Descriptor getDescriptor() {
        return new Descriptor(ExtensionAccess.descriptor(extension));
    }

    /** The extension's descriptor (package-private in kotlin-reflect); isRepeated hands on to its own. */
    public static final class Descriptor {
        final Object descriptor;

        Descriptor(Object descriptor) {
            this.descriptor = descriptor;
        }

        public boolean isRepeated() {
            return ExtensionAccess.isRepeated(descriptor);
        }
    }

    public Object singularFromFieldSetType(Object value) {
        return ExtensionAccess.singularFromFieldSetType(extension, value);
    }
}
