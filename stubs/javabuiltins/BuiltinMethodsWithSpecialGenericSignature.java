// Stand-in for javabuiltins.BuiltinMethodsWithSpecialGenericSignature of app/util/ComposeUtils.kt:
// sameAsBuiltinMethodWithErasedValueParameters hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature.INSTANCE
// .getSameAsBuiltinMethodWithErasedValueParameters(name).
package javabuiltins;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class BuiltinMethodsWithSpecialGenericSignature {
    private BuiltinMethodsWithSpecialGenericSignature() {
    }

    public static boolean sameAsBuiltinMethodWithErasedValueParameters(Name name) {
        return kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature.INSTANCE
                .getSameAsBuiltinMethodWithErasedValueParameters(name);
    }
}
