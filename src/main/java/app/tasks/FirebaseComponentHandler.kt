/*
 * One class serves several callback roles, and the constructor's kind selects behavior only in
 * createForKind and create; the other callbacks act the same for every kind. It builds fragments
 * by kind, produces Firebase component instances, logs settings-fetch failures, reads from SQLite
 * the transport contexts that still have stored events, and continues a settings task with an
 * empty result.
 */
package app.tasks

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentFactory
import app.addpurchase.AddPurchaseFragment
import app.callbacks.FailureCallback
import app.components.ComponentLookup
import app.concurrent.MainExecutor
import app.events.EventListener
import app.events.RecordedEvent
import app.fragment.FragmentCreator
import app.inject.fragment.InjectedFragment
import app.persistence.DatabaseFunction
import app.platform.VersionEntry
import app.platform.VersionPublisher
import app.platform.VersionRegistry
import app.screen.extra.ExtraFragment
import app.screen.main.DefaultFragment
import app.settings.AppSettings
import app.transport.DeliveryContext
import app.transport.builder.DeliveryContextBuilder
import app.transport.priority.PriorityCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import lazy.HandleContinuation
import lazy.InstanceFactory
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService

class FirebaseComponentHandler(private val kind: Int) :
        FragmentCreator,
        InstanceFactory,
        SuccessContinuation<Any?, Void>,
        FailureCallback,
        EventListener,
        OnFailureListener,
        DatabaseFunction {

    /**
     * Kinds 4 and 6 share InjectedFragment; any kind not listed, 5 included, gets DefaultFragment.
     */
    override fun createForKind(factory: FragmentFactory): Any? = when (kind) {
        4 -> InjectedFragment()
        6 -> InjectedFragment()
        21 -> AddPurchaseFragment()
        22 -> ExtraFragment()
        else -> DefaultFragment()
    }

    override fun onEventRecorded(event: RecordedEvent) {
    }

    override fun onError(e: Exception) {
    }

    /**
     * Kind 5 publishes versions, kinds 7, 12 and 13 delegate to registrar functions, kinds 17 to
     * 19 return scheduled executors, and any other kind returns the main executor.
     */
    override fun create(lookup: ComponentLookup): Any = when (kind) {
        5 -> {
            // Collects every registered VersionEntry.
            val versions = lookup.getAll(HandleContinuation.of(VersionEntry::class.java))
            // Double-checked creation: the shared registry is read again under the class lock
            // before it is created, so a thread that waited on the lock reuses the instance
            // another thread stored.
            var registry = VersionRegistry.instance
            if (registry == null) {
                synchronized(VersionRegistry::class.java) {
                    registry = VersionRegistry.instance
                    if (registry == null) {
                        registry = VersionRegistry(0)
                        VersionRegistry.instance = registry
                    }
                }
            }
            VersionPublisher(versions, registry)
        }
        7 -> AbtRegistrar.a(lookup)
        12 -> FirebaseSessionsRegistrar.b(lookup)
        13 -> FirebaseSessionsRegistrar.a(lookup)
        // The cast throws ClassCastException if the field holds another type.
        17 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        18 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        19 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        else -> {
            val registrarExecutor = ExecutorsRegistrar.a
            MainExecutor.INSTANCE
        }
    }

    override fun onFailure(e: Exception) {
        // Only logged under the crash-reporting tag; the exception is not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    override fun apply(input: Any?): Any {
        val db = input as SQLiteDatabase
        // DISTINCT over the join returns each transport context once, and only contexts that at
        // least one event refers to.
        db.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM" +
                    " transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf()
        ).use { cursor ->
            val results: MutableList<Any> =
                ArrayList()
            // Columns are read by position in SELECT order: backend name 1, priority 2, extras 3.
            while (cursor.moveToNext()) {
                val persistedEvent: DeliveryContextBuilder = DeliveryContext.builder()
                persistedEvent.setBackendName(cursor.getString(1))
                // The stored integer is mapped back to a priority code.
                persistedEvent.priority = PriorityCodes.fromValue(cursor.getInt(2))
                val nullableExtra = cursor.getString(3)
                // Extras are stored as Base64 text and decoded with default flags; a null column
                // stays null.
                persistedEvent.extras =
                    if (nullableExtra == null) null else Base64.decode(
                        nullableExtra,
                        0
                    )
                results.add(persistedEvent.setParameters())
            }
            // use closes the cursor on return or exception; with no matching rows the list is
            // empty.
            return results
        }
    }

    override fun then(result: Any?): Task<Void> {
        // The cast rejects any result that isn't AppSettings; the returned task is already
        // complete with a null result.
        val appSettings = result as AppSettings
        return Tasks.forResult(null)
    }

}
