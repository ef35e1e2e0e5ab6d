/*
 * Bundles eight constructor collaborators into final fields and creates three StateHolder2
 * instances of its own. The collaborators are app settings, an AppController, ClientConfig,
 * StateStore, SyncManager, TlsGuard, a Lazy value and SecureStorage. It has no behaviour.
 */
package ru.fp.sdk.corext;

public final class ServiceHolder {
    public final ru.fp.sdk.corext.ClientConfig owner;
    public final ru.fp.sdk.corext.StateHolder2 firstQueue;
    public final ru.fp.sdk.corext.StateHolder2 secondQueue;
    public final ru.fp.sdk.corext.StateHolder2 thirdQueue;
    public final T4.AppSettings context;
    public final app.core.AppController settings;
    public final TlsGuard repository;
    public final n8.Lazy scope;
    public final ru.fp.sdk.corext.StateStore stateHolder;
    public final SyncManager scopeSource;
    public final ru.fp.sdk.corext.SecureStorage sink;

    public ServiceHolder(T4.AppSettings context, app.core.AppController appController, ru.fp.sdk.corext.ClientConfig cardsRepository, ru.fp.sdk.corext.StateStore stateHolder, SyncManager userRepository, TlsGuard repository, n8.Lazy lazyValue, ru.fp.sdk.corext.SecureStorage sink) {
        this.context = context;
        this.settings = appController;
        this.owner = cardsRepository;
        this.stateHolder = stateHolder;
        this.scopeSource = userRepository;
        this.repository = repository;
        this.scope = lazyValue;
        this.sink = sink;
        // Each ServiceHolder gets its own three holders, so they are never shared between
        // instances. They start in whatever state the StateHolder2 constructor gives.
        this.firstQueue = new ru.fp.sdk.corext.StateHolder2();
        this.secondQueue = new ru.fp.sdk.corext.StateHolder2();
        this.thirdQueue = new ru.fp.sdk.corext.StateHolder2();
    }
}
