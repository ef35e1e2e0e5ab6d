/*
 * Holds a single Lazy source, built from SwitchSupplier(5), which ItemsLoader reads through
 * getValue.
 */
package payments;

import kotlin.Lazy;

import ru.evtatia.sdk.kassa.payments.api.ApiSerializers;

import ru.evtatia.sdk.two_fa.SwitchSupplier;

public final class ItemsHolder {
    public final Lazy source = ApiSerializers.toLazy(new SwitchSupplier(5));
}
