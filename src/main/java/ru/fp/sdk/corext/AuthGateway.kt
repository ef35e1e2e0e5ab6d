/*
 * Groups unrelated components in one class, and kind records which constructor filled the three
 * untyped slots. Each method casts the slots to the types its own kind stores, so calling it on an
 * instance of another kind throws ClassCastException. For kind 6, the constructor registers a
 * network callback, a() and refreshNetworkState read connectivity, and shutdown unregisters the
 * callback. For kind 0, startMonitoring waits on a state and then scans installed apps in a loop.
 * The auth methods wrap their arguments and this in request objects and pass them to Ea.b_2.j.
 */
package ru.fp.sdk.corext

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import spay.payment.Oc_2
import spay.payment.W_2
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeSetPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryIdentifierRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordRequest
import ru.evtatia.sdk.yooprofiler.YooProfiler

// Several independent components share this class; kind tells which one an instance is.
class AuthGateway : s3.g_2 {
    /**
     * The constructors here set kind to 0, 1, 2, 5, 6, 9 or 10, while runStep and runAltStep also
     * test for 3, which only the general constructor can supply.
     */
    @JvmField val kind: Int
    /**
     * What each slot holds depends on kind; for kind 6, first is the ConnectivityManager, second
     * the x3.i holder and third the registered callback.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Returns true at the first network reporting internet capability, and false when none does or
     * there are no networks at all.
     */
    override fun a(): Boolean {
        val connectivityManager = first as ConnectivityManager
        for (it in connectivityManager.allNetworks) {
            val caps = connectivityManager.getNetworkCapabilities(it)
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return true
        }
        return false
    }

    /**
     * Each auth call builds a request object from this, id, request and null, and returns whatever
     * Ea.b_2.j returns for it.
     */
    suspend fun phoneChangeConfirmPhone(id: String, request: PhoneChangeConfirmPhoneRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.account.phoneChange.c_2(this, id, request, null))

    suspend fun phoneChangeSetPhone(id: String, request: PhoneChangeSetPhoneRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.account.phoneChange.i(this, id, request, null))

    suspend fun passwordRecoveryChooseAccount(id: String, request: PasswordRecoveryChooseAccountRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.passwordRecovery.c_2(this, id, request, null))

    suspend fun passwordRecoveryConfirmEmail(id: String, request: PasswordRecoveryConfirmEmailRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.passwordRecovery.e_2(this, id, request, null))

    suspend fun passwordRecoveryConfirmPhone(id: String, request: PasswordRecoveryConfirmPhoneRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.passwordRecovery.i(this, id, request, null))

    suspend fun passwordRecoveryEnterPhone(id: String, request: PasswordRecoveryEnterPhoneRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.passwordRecovery.l_2(this, id, request, null))

    suspend fun passwordRecoverySetPassword(id: String, request: PasswordRecoverySetPasswordRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.passwordRecovery.o(this, id, request, null))

    /**
     * Kind 3 takes the phone-change step and every other kind takes password recovery; the
     * trailing 0 separates this call from runAltStep, which passes 1.
     */
    suspend fun runStep(id: String) = when (kind) {
        3 -> Ea.b_2.j(ru.evtatia.sdk.auth.api.account.phoneChange.e_2(this, id, null, 0))
        else -> Ea.b_2.j(ru.evtatia.sdk.auth.api.passwordRecovery.g_2(this, id, null, 0))
    }

    /**
     * Unlike the other auth calls, this one takes no id and passes 6 as the last argument.
     */
    suspend fun passwordRecoveryIdentifier(request: PasswordRecoveryIdentifierRequest) =
        Ea.b_2.j(ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, request, null, 6))

    suspend fun requestPhoneChange() = Ea.b_2.j(Oc_2(this, null, 3))

    /**
     * If second is "abc", the result is "Bearer abc"; if second is not a String, the cast throws.
     */
    fun authorizationHeader(): String = "Bearer " + (second as String)

    // Re-checks every three minutes and publishes a non-empty result, then waits until it is handled.
    suspend fun pollAndNotify() {
        while (true) {
            // Expects the kind 0 layout, where first is the settings object whose b field is a
            // Context.
            val installed = HarmfulAppsChecker.scan((first as T4.B0_2).b as Context)
            if (installed.isNotEmpty()) {
                val state = third as Y9.A0_2
                // The list is stored in the state before the notification is sent, and an empty
                // scan skips both steps.
                state.m(null, ListHolder(installed))
                Y9.m0_2.n(third as Y9.A0_2, W_2(2, null, 29))
            }
            // 180_000 ms is three minutes; the loop has no exit, so it ends only by cancellation
            // or exception.
            V9.C_2.n(180_000L)
        }
    }

    suspend fun runAltStep(id: String) = when (kind) {
        3 -> Ea.b_2.j(ru.evtatia.sdk.auth.api.account.phoneChange.e_2(this, id, null, 1))
        else -> Ea.b_2.j(ru.evtatia.sdk.auth.api.passwordRecovery.g_2(this, id, null, 1))
    }

    suspend fun startMonitoring() {
        // Polling starts only after waiting on the kind 0 state in second, and because
        // pollAndNotify never returns, this call runs until it is cancelled.
        FlowAwaiter.await(second as Y9.A0_2)
        pollAndNotify()
    }

    /**
     * Valid only for kind 6, whose constructor created and registered the callback held in third.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as K4.p_2)
    }

    constructor(appSettings: T4.B0_2, state: Y9.A0_2) {
        kind = 0
        first = appSettings
        second = state
        third = Y9.m0_2.c(null)
    }

    /**
     * Kind 5 keeps the auxiliary authorization, the account and the profiler, and the client
     * argument is not stored.
     */
    constructor(
        client: c2.f_2,
        auxAuthorization: ru.evtatia.sdk.auth.api.auxAuthorization.a_2,
        account: ru.evtatia.sdk.auth.api.account.a_2,
        profiler: YooProfiler
    ) {
        kind = 5
        first = auxAuthorization
        second = account
        third = profiler
    }

    constructor(source: k.f_2, store: f3.e_2, settings: f3.s_2) {
        kind = 2
        first = source
        second = store
        third = settings
        // InitTask is launched with this from inside the constructor, so all slots are assigned
        // before the launch.
        V9.C_2.A(V9.C_2.b(ca.d_2.c), null, null, InitTask(this, null, 5), 3)
    }

    constructor(registry: Registry) {
        kind = 1
        first = registry
        // Kind 1 starts with the flag false and the map empty.
        second = AtomicBoolean()
        third = ConcurrentHashMap<Any, Any>()
    }

    constructor(connectivityManager: ConnectivityManager, callbacks: x3.i) {
        kind = 6
        first = connectivityManager
        second = callbacks
        // The callback is created and stored before registration, which lets shutdown unregister
        // the same object later.
        third = K4.p_2(this, 6)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            third as ConnectivityManager.NetworkCallback
        )
    }

    constructor(context: Context) {
        kind = 10
        // The application context is stored instead of the context passed in.
        first = context.applicationContext
        second = M3.e_2.o
        third = y3.h_2()
    }

    constructor(component: x4.k_2, options: N4.f_2, host: x4.n_2) {
        // Arguments go into the slots in reverse order, so host ends up in first.
        kind = 9
        third = component
        second = options
        first = host
    }

    companion object {
        @JvmStatic
        fun refreshNetworkState(flow: AuthGateway, network: Network, connected: Boolean) {
            val connectivityManager = flow.first as ConnectivityManager
            val hasInternet = connectivityManager.allNetworks.any {
                if (it == network) connected
                else connectivityManager
                    .getNetworkCapabilities(it)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            val c0 = flow.second as x3.i
            val c1 = c0.b.get()
            // When c0.b holds a value, the result is stored in d; otherwise c0.a() is called and
            // the computed value is not used.
            if (c1 != null) {
                c0.d = hasInternet
            } else {
                c0.a()
            }
        }
    }
}
