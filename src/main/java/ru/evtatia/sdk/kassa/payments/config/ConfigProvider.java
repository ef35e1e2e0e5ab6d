/*
 * Supplies a Config both directly and through a load call that takes a Continuation.
 */
package ru.evtatia.sdk.kassa.payments.config;

import ru.evtatia.sdk.kassa.payments.model.Config;

public interface ConfigProvider {
    Config getConfig();

    Object loadConfig(kotlin.coroutines.Continuation<? super Config> continuation);
}
