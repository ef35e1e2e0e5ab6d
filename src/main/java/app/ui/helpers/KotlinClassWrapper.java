/*
 * Wraps a KClass and works out once, during construction, whether it counts as a Kotlin class;
 * both accessors return those stored values.
 */
package app.ui.helpers;

import kotlin.reflect.KClass;

import store.StoreFactory;

import wrappers.ClassWrapper;

public final class KotlinClassWrapper extends ClassWrapper {
    public final KClass<?> kClass;
    public final boolean isKotlin;

    public KotlinClassWrapper(KClass<?> kClass) {
        super(12);
        this.kClass = kClass;
        boolean isKotlin = StoreFactory.isKotlin(kClass);
        this.isKotlin = isKotlin;
        // Validation runs only for classes not recognised as Kotlin; for Kotlin classes the
        // constructor returns early and the check is skipped.
        if (isKotlin) {
            return;
        }
        StoreFactory.validate(kClass);
    }

    @Override
    public final boolean isKotlinClass() {
        return this.isKotlin;
    }

    @Override
    public final KClass<?> getKotlinClass() {
        return this.kClass;
    }
}
