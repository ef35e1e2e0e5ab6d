/*
 * Holds a shared set of two Kotlin internal annotation names, NoInfer and Exact, built once when
 * the class loads.
 */
package app.types;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class TypeAnnotations {

    public static final Set annotationNames = ArraysKt.toSet(new FqName[] { new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact") });
}
