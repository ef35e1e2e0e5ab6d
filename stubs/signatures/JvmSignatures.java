// Stand-in for signatures.JvmSignatures of app/util/ComposeUtils.kt: computeJvmSignature hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmSignature.
package signatures;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;

public final class JvmSignatures {
    private JvmSignatures() {
    }

    public static String computeJvmSignature(CallableDescriptor descriptor) {
        return MethodSignatureMappingKt.computeJvmSignature(descriptor);
    }
}
