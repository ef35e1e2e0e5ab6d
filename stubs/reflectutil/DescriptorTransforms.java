// Stand-in for reflectutil.DescriptorTransforms of app/util/ComposeUtils.kt: CLASS_DESCRIPTOR is the joinToString
// transform of kotlin-reflect's Method signature (each parameter class to its descriptor), handing on to
// kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc.
package reflectutil;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class DescriptorTransforms {
    public static final Function1<Class<?>, CharSequence> CLASS_DESCRIPTOR = ReflectClassUtilKt::getDesc;

    private DescriptorTransforms() {
    }
}
