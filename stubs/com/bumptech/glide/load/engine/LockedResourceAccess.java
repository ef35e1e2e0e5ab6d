package com.bumptech.glide.load.engine;

/**
 * Reaches Glide's package-private LockedResource constructor for com.bumptech.glide.c_2's create() (the
 * FactoryPools.Factory of LockedResource.POOL, LockedResource$1, which R8 merged there).
 */
public final class LockedResourceAccess {
    private LockedResourceAccess() {
    }

    public static Object create() {
        return new LockedResource<Object>();
    }
}
