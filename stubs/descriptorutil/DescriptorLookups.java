// Stand-in for descriptorutil.DescriptorLookups of app/util/ComposeUtils.kt: each member hands on to kotlin-reflect's
// public kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt: getPropertyIfAccessor,
// firstOverridden (useOriginal false, as its callers in SpecialBuiltinMembers pass it) and getFqNameSafe.
package descriptorutil;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class DescriptorLookups {
    private DescriptorLookups() {
    }

    public static CallableMemberDescriptor propertyIfAccessor(CallableMemberDescriptor descriptor) {
        return DescriptorUtilsKt.getPropertyIfAccessor(descriptor);
    }

    public static CallableMemberDescriptor firstOverridden(
            CallableMemberDescriptor descriptor, Function1<? super CallableMemberDescriptor, Boolean> predicate) {
        return DescriptorUtilsKt.firstOverridden(descriptor, false, predicate);
    }

    public static FqName fqNameSafe(DeclarationDescriptor descriptor) {
        return DescriptorUtilsKt.getFqNameSafe(descriptor);
    }
}
