package app.types;

import java.util.Set;

import collections.ArrayAccessKt;
import names.FqName;

public abstract class TypeAnnotations {

    /**
     * Built once at class load; entries are matched as FqName values, not raw strings.
     */
    public static final Set annotationNames = ArrayAccessKt.toSet(new FqName[] { new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact") });
}
