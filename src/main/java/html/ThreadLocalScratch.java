/*
 * ThreadLocal whose initial value for each thread depends on mode. Mode 0 asks the supplier, mode
 * 1 makes a new two-char array, and any other mode makes an empty IdentityHashMap.
 */
package html;

import java.util.IdentityHashMap;
import java.util.function.Supplier;

public final class ThreadLocalScratch<T> extends ThreadLocal<T> {
    public final Supplier<T> supplier;
    public final int         mode;

    public ThreadLocalScratch(Supplier<T> supplier, int mode) {
        super();
        this.mode = mode;
        this.supplier = supplier;
    }

    @Override
    public final T initialValue() {
        switch (mode) {
        case 0:
            // Only mode 0 consults the supplier; the other modes ignore it.
            return supplier.get();
        case 1:
            return (T)new char[2];
        default:
            return (T)new IdentityHashMap();
        }
    }
}
