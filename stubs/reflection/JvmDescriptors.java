// Stand-in for reflection.JvmDescriptors of app/util/ComposeUtils.kt: descriptorOf hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc (a class's JVM descriptor).
package reflection;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class JvmDescriptors {
    private JvmDescriptors() {
    }

    public static String descriptorOf(Class<?> type) {
        return ReflectClassUtilKt.getDesc(type);
    }
}
