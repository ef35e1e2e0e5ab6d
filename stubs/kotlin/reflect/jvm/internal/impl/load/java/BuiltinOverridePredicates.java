// Stand-in for javabuiltins.BuiltinOverridePredicates of app/util/ComposeUtils.kt (the firstOverridden
// predicates of kotlin-reflect's special built-in members). Each field hands on to kotlin-reflect's own lambda
// (package-private classes with a public INSTANCE, reached from this package): IS_SPECIAL_PROPERTY and
// IS_FUNCTION_WITH_DIFFERENT_JVM_NAME are SpecialBuiltinMembers$$Lambda$0/$1 (getOverriddenBuiltinWithDifferentJvmName's
// two walks), HAS_ERASED_PARAMETERS is SpecialBuiltinMembers$$Lambda$2 (getOverriddenSpecialBuiltin's walk),
// HAS_SPECIAL_PROPERTY_FQ_NAME is ClassicBuiltinSpecialProperties$$Lambda$0 (javap -c of kotlin-reflect 2.2.21).
package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

@SuppressWarnings("unchecked")
public final class BuiltinOverridePredicates {
    public static final Function1<CallableMemberDescriptor, Boolean> IS_SPECIAL_PROPERTY =
            (Function1<CallableMemberDescriptor, Boolean>) (Object) SpecialBuiltinMembers$$Lambda$0.INSTANCE;
    public static final Function1<CallableMemberDescriptor, Boolean> IS_FUNCTION_WITH_DIFFERENT_JVM_NAME =
            (Function1<CallableMemberDescriptor, Boolean>) (Object) SpecialBuiltinMembers$$Lambda$1.INSTANCE;
    public static final Function1<CallableMemberDescriptor, Boolean> HAS_ERASED_PARAMETERS =
            (Function1<CallableMemberDescriptor, Boolean>) (Object) SpecialBuiltinMembers$$Lambda$2.INSTANCE;
    public static final Function1<CallableMemberDescriptor, Boolean> HAS_SPECIAL_PROPERTY_FQ_NAME =
            (Function1<CallableMemberDescriptor, Boolean>) (Object) ClassicBuiltinSpecialProperties$$Lambda$0.INSTANCE;

    private BuiltinOverridePredicates() {
    }
}
