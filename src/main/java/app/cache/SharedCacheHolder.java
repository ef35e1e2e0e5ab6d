/*
 * Keeps one process-wide c_2 instance, created with argument 6 when the class loads.
 */
package app.cache;

import com.bumptech.glide.c_2;

public abstract class SharedCacheHolder {
    public static final c_2 cache = new c_2(6);
}
