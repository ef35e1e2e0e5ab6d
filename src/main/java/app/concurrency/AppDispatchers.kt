package app.concurrency

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's coroutine dispatchers, injected instead of read from [Dispatchers] so that one binding
 * decides where disk, network and UI work runs (and tests can hand in their own).
 *
 * The decompiled callers read the same dispatcher under several names ([defaultDispatcher],
 * [ioDispatcher], [background], [scopeDispatcher]); those names stay as views of the three below.
 */
@Singleton
open class AppDispatchers @Inject constructor() {
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val default: CoroutineDispatcher get() = Dispatchers.Default

    val ioDispatcher: CoroutineDispatcher get() = io
    val defaultDispatcher: CoroutineDispatcher get() = default

    /** Background work that is neither disk nor network (memory-trim loop). */
    val background: CoroutineContext get() = default

    /** The application scope's dispatcher (binding 19: SupervisorJob + this). */
    val scopeDispatcher: CoroutineContext get() = default
}
