/*
 * Holds a shared Kotlin FqName for java.lang.Class, built once at class load.
 */
package app.state;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ClassNames {

    public static final FqName classType;

    static {
        classType = new FqName("java.lang.Class");
    }
}
