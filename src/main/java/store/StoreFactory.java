package store;

import kotlin.Metadata;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The shared static helpers that first-commit files call as StoreFactory: the Kotlin-class check. */
public final class StoreFactory {
    /** The cached AutoMirrored.Filled.ShowChart icon that the fuel list's history row builds once (RefuelComposableLambda kind 2). */
    public static androidx.compose.ui.graphics.vector.ImageVector showChartIcon;

    private StoreFactory() {
    }

    public static boolean isKotlin(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).isAnnotationPresent(Metadata.class);
    }

    public static void validate(KClass<?> kClass) {
        if (!isKotlin(kClass)) {
            throw new IllegalArgumentException(JvmClassMappingKt.getJavaClass(kClass).getName() + " is not a Kotlin class");
        }
    }
}
