package app.di

import android.content.SharedPreferences
import app.coroutine2.AppDispatchers
import app.repository.LazySourcesRepository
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
class DependencyProvider(val source: Any?, val id: Int) : i8.h_2<Any?> {

    /**
     * If source does not match the type cast for id, the cast throws ClassCastException.
     */
    override fun get(): Any? {
        return when (id) {
            0 -> {
                val component = source as AppComponent
                LazySourcesRepository(
                    i8.c_2.a(component.primarySourceProvider),
                    i8.c_2.a(component.secondarySourceProvider),
                    component.coroutineDispatchersProvider.get() as AppDispatchers
                )
            }
            1 -> {
                val map = (source as i8.f_2<*>).get() as Map<*, *>
                v0_2(map)
            }
            // Returns the wrapped provider's value as is; nothing is built here.
            2 -> (source as m8.a_2<*>).get()
            3 -> Q1()
            4 -> {
                val client = (source as Hc_2<*>).get() as m0_2
                s7_2(client, B2.y_2(11))
            }
            5 -> Gi((source as i8.g_2).a)
            6 -> {
                val api: m8_2 = ((source as i8.b_2<*>).get() as Qa.T_2).a(m8_2::class.java)
                api
            }
            7 -> M.q_2(21)
            8 -> ru.evtatia.sdk.auth.router.account.f_2()
            else -> {
                val preferences = (source as ru.evtatia.sdk.kassa.payments.di.module.a_2<*>).get() as SharedPreferences
                ru.evtatia.sdk.kassa.payments.secure.f_2(preferences)
            }
        }
    }
}
