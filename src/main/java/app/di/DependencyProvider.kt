/*
 * Builds one dependency per call, choosing the construction by id and casting source to the type
 * that branch expects. No result is stored here, so any reuse depends on how callers wrap this
 * provider. A source of the wrong type for its id fails with ClassCastException.
 */
package app.di

import android.content.SharedPreferences
import app.concurrency.AppDispatchers
import app.widgets.cleanup.StartupWidgetReconciler
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import retrofit2.Retrofit
import app.device.m0_2
import app.device.v0_2
import spay.payment.Gi
import spay.payment.Hc_2
import spay.payment.Q1
import spay.payment.m8_2
import spay.payment.s7_2

/**
 * Provider that builds the dependency selected by [id] from [source].
 */
class DependencyProvider(val source: Any?, val id: Int) : dagger.internal.Provider<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> {
                // Both source providers are wrapped in DoubleCheck.lazy, so the reconciler
                // resolves each one on first use and at most once, while the dispatchers are
                // fetched immediately.
                val component = source as StartupWidgetSources
                StartupWidgetReconciler(
                    DoubleCheck.lazy(component.primarySourceProvider),
                    DoubleCheck.lazy(component.secondarySourceProvider),
                    component.coroutineDispatchersProvider.get() as AppDispatchers
                )
            }
            1 -> {
                val map = (source as dagger.internal.Provider<*>).get() as Map<*, *>
                v0_2(map)
            }
            // Passes the wrapped provider's value through unchanged.
            2 -> (source as javax.inject.Provider<*>).get()
            3 -> Q1()
            4 -> {
                val client = (source as Hc_2<*>).get() as m0_2
                s7_2(client, B2.y_2(11))
            }
            5 -> Gi((source as InstanceFactory<*>).get())
            6 -> {
                // Retrofit generates an implementation of the m8_2 interface from the Retrofit
                // instance that source supplies.
                val api: m8_2 = ((source as dagger.internal.Provider<*>).get() as Retrofit).create(m8_2::class.java)
                api
            }
            7 -> M.q_2(21)
            8 -> ru.evtatia.sdk.auth.router.account.f_2()
            else -> {
                // Every id outside 0 to 8 ends up here, so an unexpected id fails with
                // ClassCastException unless source is this provider type.
                val preferences = (source as ru.evtatia.sdk.kassa.payments.di.module.a_2<*>).get() as SharedPreferences
                ru.evtatia.sdk.kassa.payments.secure.f_2(preferences)
            }
        }
    }
}
