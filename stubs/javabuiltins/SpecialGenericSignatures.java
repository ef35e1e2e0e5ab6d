// Stand-in for javabuiltins.SpecialGenericSignatures of app/util/ComposeUtils.kt: its two tables hand on to
// kotlin-reflect's kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion
// (getSIGNATURE_TO_JVM_REPRESENTATION_NAME, getORIGINAL_SHORT_NAMES).
package javabuiltins;

import java.util.Map;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class SpecialGenericSignatures {
    public static final Map<String, Name> SIGNATURE_TO_JVM_REPRESENTATION_NAME =
            kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME();
    public static final Set<Name> ORIGINAL_SHORT_NAMES =
            kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion.getORIGINAL_SHORT_NAMES();

    private SpecialGenericSignatures() {
    }
}
