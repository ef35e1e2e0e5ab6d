/*
 * Lazily builds one data store per delegate the first time a Context property using it is read,
 * then returns that same store on later reads. The kind set by the public constructor picks the
 * path: a Bridge gives a DataStoreImpl over a fixed file, and a String gives a DataStoreImpl
 * wrapped twice in DataStoreWrapper. Creation uses double-checked locking on a volatile field, so
 * concurrent first reads build only one store.
 */
package app.securestore

import android.content.Context
import app.bridge.Bridge
import app.concurrency.ContextHolder
import app.custompage2.DispatchFunction
import app.datastore.CorruptionHandler
import app.datastore.CoroutineScope
import app.datastore.DataMigration
import app.datastore.DataStoreImpl
import app.datastore.DataStoreWrapper
import app.datastore.DeviceSerializer
import app.datastore.FileProducer
import app.datastore.FileStorage
import app.datastore.MigrationBlock
import app.report.ReportUtils
import functional.Transformer
import kotlin.reflect.KProperty
import okio.FileSystem

/**
 * kind is 0 when built from a Bridge and 1 when built from a String, and getValue branches on it
 * and casts name to match.
 */
class DataStoreDelegate<T : Any> private constructor(
    private val kind: Int,
    private val name: Any,
    private val corruptionHandler: CorruptionHandler<T>?,
    private val produceMigrations: Transformer<Context, List<DataMigration<T>>>,
    private val scope: ContextHolder
) {

    constructor(
        name: Bridge<T>,
        corruptionHandler: CorruptionHandler<T>?,
        produceMigrations: Transformer<Context, List<DataMigration<T>>>,
        scope: ContextHolder
    ) : this(kind = 0, name = name, corruptionHandler, produceMigrations, scope)

    constructor(
        name: String,
        corruptionHandler: CorruptionHandler<T>?,
        produceMigrations: Transformer<Context, List<DataMigration<T>>>,
        scope: ContextHolder
    ) : this(kind = 1, name = name, corruptionHandler, produceMigrations, scope)

    /**
     * Volatile so the unlocked first check sees a store that another thread published inside the
     * synchronized block.
     */
    @Volatile
    private var store: CoroutineScope<T>? = null
    private val lock = Any()

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Context, property: KProperty<*>): CoroutineScope<T> =
        when (kind) {
            0 -> {
                // The outer cast is the lock-free fast path. The same check repeats under the lock
                // because another thread may finish building between the two checks.
                val bridge = name as Bridge<T>
                (store as? DataStoreImpl<T>) ?: synchronized(lock) {
                    (store as? DataStoreImpl<T>) ?: run {
                        // The storage and the migrations get the application context, not thisRef,
                        // so the store is built the same whichever Context reads the property.
                        val applicationContext = thisRef.applicationContext
                        val fileStorage = FileStorage(
                            FileSystem.SYSTEM,
                            bridge,
                            SecureTokenPathProvider(
                                applicationContext,
                                this as DataStoreDelegate<*>
                            )
                        )
                        // Migrations are produced once, here, and passed as one MigrationBlock. A
                        // null corruption handler is passed through unchanged on this path.
                        DataStoreImpl(
                            fileStorage,
                            listOf(MigrationBlock(produceMigrations(applicationContext), null)),
                            corruptionHandler,
                            scope
                        ).also { store = it }
                    }
                }
            }
            else -> {
                (store as? DataStoreWrapper<T>) ?: synchronized(lock) {
                    (store as? DataStoreWrapper<T>) ?: run {
                        val applicationContext = thisRef.applicationContext
                        // Unlike the Bridge path, a missing corruption handler falls back to
                        // ReportUtils.
                        val handler = corruptionHandler ?: ReportUtils<T>()
                        val produce: FileProducer<T> = FileProducer(
                            DispatchFunction(
                                10, applicationContext, this
                            )
                        )
                        val fileStorage = FileStorage(
                            FileSystem.SYSTEM,
                            DeviceSerializer,
                            produce
                        )
                        val storeImpl = DataStoreImpl(
                            fileStorage,
                            listOf(MigrationBlock(produceMigrations(applicationContext), null)),
                            handler,
                            scope
                        )
                        // The implementation is wrapped twice before being cached, and later reads
                        // return this outer wrapper.
                        DataStoreWrapper(DataStoreWrapper(storeImpl)).also { store = it }
                    }
                }
            }
        }
}
