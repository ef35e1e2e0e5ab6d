/*
 * Holds one value created lazily on first access and then reused, built with the default lock mode
 * of LazyKt.lazy.
 */
package image.painter;

import ru.evtatia.sdk.two_fa.b_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LargeCacheHolder {
    public static final Lazy cache;

    static {
        b_2 defaultFactory = new b_2(16);
        cache = LazyKt.lazy(defaultFactory);
    }
}
