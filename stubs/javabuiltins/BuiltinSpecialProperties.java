// Stand-in for javabuiltins.BuiltinSpecialProperties of app/util/ComposeUtils.kt: its two tables hand on to
// kotlin-reflect's kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties.INSTANCE
// (getPROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP, getSPECIAL_SHORT_NAMES).
package javabuiltins;

import java.util.Map;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class BuiltinSpecialProperties {
    public static final Map<FqName, Name> PROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP =
            kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties.INSTANCE.getPROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP();
    public static final Set<Name> SPECIAL_SHORT_NAMES =
            kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES();

    private BuiltinSpecialProperties() {
    }
}
