/*
 * A Provider whose get builds or returns one of several service objects, picked by the kind fixed
 * at construction. Each branch casts contextHolder's value to a Context or to TestParameters, and
 * casts the wrapped provider's result to the type that branch needs. A kind paired with the wrong
 * holder or provider fails with a ClassCastException or a NullPointerException. Several branches
 * swap in substitute objects when the test parameters carry a mock configuration. The secondary
 * constructors fix the kind for two of the branches.
 */
package spay.payment

import android.app.Application
import android.content.Context
import android.content.pm.Signature
import android.provider.Settings
import android.util.Base64
import charsets.TextCharsets
import checks.NullChecks
import app.core.AppController
import decoder.DecoderFactory
import device.AppContextModule
import device.DeviceService
import device.EntryMap
import device.ModuleEntry
import app.device.ProviderHolder
import device.ServiceComponent
import app.di3.ArgsHolder
import app.di3.LazyProvider
import app.di3.Provider
import app.dispatch2.LambdaDispatcher
import imageloader.Components
import imageloader.ImageLoaderBuilder
import okhttp3.OkHttpClient
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections

public class ServiceFactory(
    public val contextHolder: ArgsHolder?,
    public val provider: Provider?,
    kind: Int,
) : Provider {
    /**
     * Selects the branch in get. The values 0 through 11 have their own branches, and every other
     * value takes the final one.
     */
    public val kind: Int

    init {
        this.kind = kind
    }

    /**
     * Fixes kind to 6, the branch that pairs a config object with the host parameters.
     */
    public constructor(glide: com.bumptech.glide.c_2?, contextHolder: ArgsHolder?, provider: Provider?) :
        this(contextHolder, provider, 6)

    /**
     * Fixes kind to 4. Note that the provider comes first here, the reverse of the primary
     * constructor's order.
     */
    public constructor(provider: Provider?, contextHolder: ArgsHolder?) : this(contextHolder, provider, 4)

    /**
     * Each call runs the selected branch again, so branches that construct objects return a new
     * instance every time.
     */
    override fun get(): Any? {
        return when (kind) {
            // Builds a DeviceService. It first creates an AppController, then copies that
            // controller's module entry into the registry's entry map under AppContextModule, and
            // then resolves the context through the registry.
            0 -> {
                val context = contextHolder!!.value as Context
                val okHttpClient = provider!!.get() as OkHttpClient
                val coreApiJsonParser = SpayConverter()
                val controller = AppController(context, coreApiJsonParser, com.google.gson.internal.b_2(22))
                val components = controller.component as ServiceComponent
                val setComponent = (components.registry.lookup(ProviderHolder::class.java) as ProviderHolder)
                    .registryProvider.get() as EntryMap
                val componentsMap = Collections.singletonMap(
                    AppContextModule::class.java,
                    (controller.entryProvider as LazyProvider).get() as ModuleEntry
                )
                // The AppContextModule entry is added here, before that module is looked up below.
                setComponent.map.putAll(componentsMap)
                val appContext = (components.registry.lookup(AppContextModule::class.java) as AppContextModule)
                    .module.contextProvider.get() as Context?
                NullChecks.checkNotNullFromComponent(appContext, "Cannot return null from a non-@Nullable component method")
                // Falls back to the application context unless the resolved context is already the
                // Application, so the service never keeps a shorter-lived context.
                val safeContext = if (appContext !is Application) appContext!!.applicationContext else appContext
                DeviceService(
                    safeContext
                )
            }

            // Builds the session preferences from the context and the provider's SessionStore.
            1 -> {
                val context = contextHolder!!.value as Context
                SessionPreferences(
                    context, provider!!.get() as SessionStore
                )
            }

            // Builds the SDK controller from the context and the provider's SettingsHolder.
            2 -> {
                val context = contextHolder!!.value as Context
                SdkController(
                    context, provider!!.get() as SettingsHolder
                )
            }

            // Builds an image loader whose call factory wraps the provider's OkHttpClient.
            3 -> {
                val context = contextHolder!!.value as Context
                val okHttpClient = provider!!.get() as OkHttpClient
                val builder = ImageLoaderBuilder(context)
                val dispatcher = LambdaDispatcher(okHttpClient, 12)
                val done = ru.evtatia.sdk.kassa.payments.api.a_2.I(dispatcher)
                builder.callFactory = done
                // Of the five lists, only the last gets an entry, a single DecoderFactory. The
                // lists are handed to Components in the order they are declared.
                val factories: MutableList<Any> = ArrayList()
                val fromJsonFactories: MutableList<Any> = ArrayList()
                val generalFactories: MutableList<Any> = ArrayList()
                val some: MutableList<Any> = ArrayList()
                val someConfigItemName: MutableList<Any> = ArrayList()
                someConfigItemName.add(DecoderFactory())
                val qGenericFactory = ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.p(factories)
                val qAbstractFactory = ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.p(fromJsonFactories)
                val qAbstractFactory1 = ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.p(generalFactories)
                val qVFSKey = ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.p(some)
                val qCryptoCipherService1 = ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.p(someConfigItemName)
                val done1 = Components(
                    qGenericFactory, qAbstractFactory, qAbstractFactory1, qVFSKey, qCryptoCipherService1
                )
                builder.components = done1
                builder.build()
            }

            // With a mock configuration this branch builds an object without the API. Otherwise it
            // builds one from the provider's API object, which is fetched in both cases.
            4 -> {
                val paymentsApi = provider!!.get() as ru.evtatia.sdk.kassa.payments.api.d_2
                val testParameters = contextHolder!!.value as TestParameters
                val mockConfiguration = testParameters.mockConfiguration
                if (mockConfiguration != null) {
                    ru.evtatia.sdk.kassa.payments.paymentMethodInfo.d_2()
                } else {
                    ru.evtatia.sdk.kassa.payments.paymentMethodInfo.b_2(paymentsApi)
                }
            }

            // The password is computed only while the static field h_2.d is null and is then
            // cached there, so later calls skip the device id and signature work.
            5 -> {
                val context = contextHolder!!.value as Context
                val errorReporter = provider!!.get() as ru.evtatia.sdk.kassa.payments.metrics.s_2
                if (ru.evtatia.sdk.auth.ui.compose.h_2.d == null) {
                    // Password is derived from the device id and a hash of the app's signing certificates
                    val builder = StringBuilder(Settings.Secure.getString(context.contentResolver, "android_id"))
                    // Flag 64 requests the signing signatures. A null array becomes empty, and the
                    // check below then throws IllegalStateException.
                    val signatures: Array<Signature> =
                        context.packageManager.getPackageInfo(context.packageName, 64).signatures ?: emptyArray()
                    val list = ArrayList<ByteArray>(signatures.size)
                    for (signature in signatures) {
                        list.add(signature.toByteArray())
                    }
                    check(list.isNotEmpty())
                    // All signatures are joined in order and hashed as one buffer. For example,
                    // two 700-byte signatures give a single 1400-byte input to SHA-256.
                    var size = 0
                    for (bytes in list) {
                        size += bytes.size
                    }
                    var buffer = ByteBuffer.allocate(size)
                    for (bytes in list) {
                        buffer = buffer.put(bytes)
                    }
                    var digest: ByteArray? = MessageDigest.getInstance("SHA-256").digest(buffer.array())
                    if (digest!!.isEmpty()) {
                        digest = null
                    }
                    // Base64 flag 0 (DEFAULT) appends a newline to the 44-character hash of the
                    // 32-byte digest, and that newline becomes part of the string hashed below.
                    val signatureHash = digest?.let { Base64.encodeToString(it, 0) } ?: "unknown"
                    if (signatureHash.isNotEmpty()) {
                        builder.append(':')
                        builder.append(signatureHash)
                    }
                    // Any change to the separator, the encoding flags or the charset changes the
                    // derived password for every existing install.
                    val bytes = builder.toString().toByteArray(TextCharsets.defaultCharset)
                    val passwordHash = MessageDigest.getInstance("SHA-256").digest(bytes)
                    // Flag 2 (NO_WRAP) stores the 44-character encoding of the 32-byte hash
                    // without line breaks.
                    ru.evtatia.sdk.auth.ui.compose.h_2.d = Base64.encodeToString(passwordHash, 2)
                }
                // Read back from the static field, so a value that was already set there is used
                // as is.
                val password = ru.evtatia.sdk.auth.ui.compose.h_2.d
                ru.evtatia.sdk.kassa.payments.secure.a_2(
                    context, password, errorReporter
                )
            }

            // Pairs the provider's config object with the host parameters from TestParameters.
            6 -> {
                val testParameters = contextHolder!!.value as TestParameters
                ru.evtatia.sdk.kassa.payments.http.a_2(
                    provider!!.get() as ru.evtatia.sdk.kassa.payments.config.c_2,
                    testParameters.hostParameters
                )
            }

            // Returns the provider's object. With a mock configuration it returns an a_2 instead,
            // with field a preset to the fixed string paymentAuthToken.
            7 -> {
                val testParameters = contextHolder!!.value as TestParameters
                // The provider is called and cast even when a mock replaces the result, so it must
                // still return this type. Kinds 8, 9 and the final branch do the same.
                var result: Any? = provider!!.get() as ru.evtatia.sdk.kassa.payments.secure.g_2
                val mockConfiguration = testParameters.mockConfiguration
                if (mockConfiguration != null) {
                    val inMemoryAuthTokenStore = ru.evtatia.sdk.kassa.payments.paymentAuth.di.a_2()
                    result = inMemoryAuthTokenStore
                    inMemoryAuthTokenStore.a = "paymentAuthToken"
                }
                result
            }

            // Returns the provider's object, or a Z_2 when a mock configuration is present.
            8 -> {
                val testParameters = contextHolder!!.value as TestParameters
                var result: Any? = provider!!.get() as ru.evtatia.sdk.kassa.payments.paymentAuth.S
                val mockConfiguration = testParameters.mockConfiguration
                if (mockConfiguration != null) {
                    result = ru.evtatia.sdk.kassa.payments.paymentAuth.Z_2()
                }
                result
            }

            // Same pattern as kind 8, but the mock case returns an e0_2.
            9 -> {
                val testParameters = contextHolder!!.value as TestParameters
                var result: Any? = provider!!.get() as ru.evtatia.sdk.kassa.payments.paymentAuth.S
                val mockConfiguration = testParameters.mockConfiguration
                if (mockConfiguration != null) {
                    result = ru.evtatia.sdk.kassa.payments.paymentAuth.e0_2()
                }
                result
            }

            // With a mock configuration this branch returns an object built without the API.
            // Otherwise it wraps the provider's API object.
            10 -> {
                val testParameters = contextHolder!!.value as TestParameters
                val paymentsApi = provider!!.get() as ru.evtatia.sdk.kassa.payments.api.d_2
                val mockConfiguration = testParameters.mockConfiguration
                if (mockConfiguration != null) {
                    ru.evtatia.sdk.kassa.payments.unbind.impl.a_2()
                } else {
                    ru.evtatia.sdk.kassa.payments.paymentMethodInfo.f_2(paymentsApi)
                }
            }

            // Builds the account repository. The host comes from hostProvider.a(), with the
            // built-in default used when that is null or empty.
            11 -> {
                val context = contextHolder!!.value as Context
                val hostProvider = provider!!.get() as ru.evtatia.sdk.kassa.payments.http.a_2
                val host = hostProvider.a()
                var safeApiHost = "https://evtatia.ru"
                if (host != null && host.isNotEmpty()) {
                    safeApiHost = host
                }
                // isTestEnv is true only when a non-empty host was supplied. For example, an empty
                // host gives the default host with false, and a non-empty one gives that host with
                // true.
                val isTestEnv = hostProvider.a()?.isNotEmpty() == true
                val repository = EvtaTiaAuth.provideAccountRepository(context, safeApiHost, isTestEnv)
                // Throws if the repository is null rather than returning null.
                NullChecks.checkNotNullFromProvides(repository)
                repository
            }

            else -> {
                // Replaced only when the mock configuration also has paymentAuthPassed set. A mock
                // without it still returns the provider's object.
                val testParameters = contextHolder!!.value as TestParameters
                var result: Any? = provider!!.get() as ru.evtatia.sdk.kassa.payments.secure.g_2
                val mockConfiguration = testParameters.mockConfiguration
                if (mockConfiguration != null) {
                    if (mockConfiguration.paymentAuthPassed) {
                        result = ru.evtatia.sdk.kassa.payments.userAuth.di.a_2()
                    }
                }
                result
            }
        }
    }
}
