package wrappers;

import kotlin.reflect.KClass;

/** The base of a wrapped class: which kind of wrapper it is, and the Kotlin class it stands for. */
public abstract class ClassWrapper {
    public final int kind;

    protected ClassWrapper(int kind) {
        this.kind = kind;
    }

    public abstract boolean isKotlinClass();

    public abstract KClass<?> getKotlinClass();
}
