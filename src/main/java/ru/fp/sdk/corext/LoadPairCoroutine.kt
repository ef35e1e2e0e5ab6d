package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class LoadPairCoroutine(
    private val name: String,
    private val membership: String?,
    private val config: ClientConfig
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope): Unit {
        // Both loaders get the same name, membership and config, each with a null third argument.
        V9.C_2.f(listOf(
            V9.C_2.m(CacheCoroutine(this.name, this.membership, null, this.config)),
            V9.C_2.m(PageLoadCoroutine(this.name, this.membership, null, this.config))
        ));
    }
}
