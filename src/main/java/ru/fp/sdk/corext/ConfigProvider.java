/*
 * An SdkModule that exposes the SDK's Config through one getter.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.Config;

public interface ConfigProvider extends SdkModule {
    Config getConfig();
}
