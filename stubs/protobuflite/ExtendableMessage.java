// Stand-in for protobuflite.ExtendableMessage of app/util/ComposeUtils.kt (getExtensionOrNull and
// getRepeatedExtensionOrNull, its copy of kotlin-reflect's ProtoBufUtilKt.getExtensionOrNull): a view of kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage whose members hand on to it:
// hasExtension/getExtension to its public ones, getExtensions to its extension FieldSet (getFields()[descriptor] is
// FieldSet.getField), verifyExtensionContainingType to the check of its private method of that name (the extension's
// containing type must be this message's type).
package protobuflite;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionAccess;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExtendableMessage {
    public final GeneratedMessageLite.ExtendableMessage message;

    public ExtendableMessage(GeneratedMessageLite.ExtendableMessage message) {
        this.message = message;
    }

    public boolean hasExtension(GeneratedExtension extension) {
        return message.hasExtension(extension.extension);
    }

    public Object getExtension(GeneratedExtension extension) {
        return message.getExtension(extension.extension);
    }

    public void verifyExtensionContainingType(GeneratedExtension extension) {
        if (extension.extension.getContainingTypeDefaultInstance() != message.getDefaultInstanceForType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
    }

    public Extensions getExtensions() {
        return new Extensions(ExtensionAccess.extensions(message));
    }

    /** The message's extension FieldSet; getFields()[descriptor] reads one field. */
    public static final class Extensions {
        private final Object fieldSet;

        Extensions(Object fieldSet) {
            this.fieldSet = fieldSet;
        }

        public java.util.Map<Object, Object> getFields() {
            return new AbstractMap<Object, Object>() {
                @Override
                public Object get(Object key) {
                    return ExtensionAccess.field(fieldSet, ((GeneratedExtension.Descriptor) key).descriptor);
                }

                @Override
                public Set<Entry<Object, Object>> entrySet() {
                    return Collections.emptySet();
                }
            };
        }
    }
}
