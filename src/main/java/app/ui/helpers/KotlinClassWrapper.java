package app.ui.helpers;

import reflect.FunctionReference0;

import store.StoreFactory;

import wrappers.ClassWrapper;

public final class KotlinClassWrapper extends ClassWrapper {
    public final FunctionReference0 kClass;
    public final boolean isKotlin;

    public KotlinClassWrapper(FunctionReference0 kClass) {
        super(12);
        this.kClass = kClass;
        // isKotlin is computed once here; validate runs only when it is false, so an exception
        // from validate aborts construction.
        boolean isKotlin = StoreFactory.isKotlin(kClass);
        this.isKotlin = isKotlin;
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
    public final FunctionReference0 getKotlinClass() {
        return this.kClass;
    }
}
