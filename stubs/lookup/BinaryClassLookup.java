// Stand-in for lookup.BinaryClassLookup of app/util/ComposeUtils.kt: findKotlinClass hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt.findKotlinClass(finder, classId, metadataVersion).
package lookup;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class BinaryClassLookup {
    private BinaryClassLookup() {
    }

    public static KotlinJvmBinaryClass findKotlinClass(KotlinClassFinder finder, ClassId classId, MetadataVersion version) {
        return KotlinClassFinderKt.findKotlinClass(finder, classId, version);
    }
}
