/*
 * Builds an object graph as a long run of provider fields, each created with the component itself
 * and an integer binding number, and adds one method that assembles a LocalServiceApi. Fields
 * appear in three forms: Providers.cached(this, n), a bare SwitchingProvider(this, n), and
 * SwitchingProvider(this, n) passed through i8.c_2.b. Two holders, delegateProvider39 and
 * delegateProvider41, are created empty as i8.b_2 and filled by init blocks placed among the field
 * initializers. ServiceFactory and createApiService read these fields by name and cast what get()
 * returns, so the binding behind a field must produce the type its users cast to, or a
 * ClassCastException follows.
 */
package app.di

import app.cache.Cache
import app.config.AppConfig
import app.info.AppInfo
import app.localservice.LocalServiceApi
import app.providers.Providers
import app.schedule.FileScheduler
import app.time.Clock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * appConfig, scheduler, cache and clock become public properties, while appInfo stays a plain
 * constructor parameter and is not stored in any field.
 */
class AppComponent(
  val appConfig: AppConfig,
  val scheduler: FileScheduler,
  val cache: Cache,
  val clock: Clock,
  appInfo: AppInfo,
) : BaseComponent() {
  /**
   * A second reference to this same instance, exposed as a property.
   */
  val self: AppComponent = this
  /**
   * Kotlin runs property initializers and init blocks top to bottom, so this declaration order is
   * the order in which the provider objects are created. Each one receives this while the fields
   * declared further down are still unassigned.
   */
  val provider0: i8.h_2<Any> = Providers.cached(this, 0)
  /**
   * Fields named factoryN hold a SwitchingProvider created directly, with no wrapping call. Fields
   * named providerN go through Providers.cached or i8.c_2.b.
   */
  val factory2: SwitchingProvider<Any> = SwitchingProvider(this, 2)
  val provider3: i8.h_2<Any> = Providers.cached(this, 3)
  val provider1: i8.h_2<Any> = Providers.cached(this, 1)
  val provider5: i8.h_2<Any> = Providers.cached(this, 5)
  val factory4: SwitchingProvider<Any> = SwitchingProvider(this, 4)
  val provider7: i8.h_2<Any> = Providers.cached(this, 7)
  val provider8: i8.h_2<Any> = Providers.cached(this, 8)
  val provider9: i8.h_2<Any> = Providers.cached(this, 9)
  /**
   * The SwitchingProvider is built inline and only the value returned by i8.c_2.b is kept, so no
   * field holds the unwrapped object for binding 6.
   */
  val provider6: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 6))
  val provider10: i8.h_2<Any> = Providers.cached(this, 10)
  val provider16: i8.h_2<Any> = Providers.cached(this, 16)
  val factory17: SwitchingProvider<Any> = SwitchingProvider(this, 17)
  /**
   * provider17 is built from the factory17 instance above, so both fields lead to one
   * SwitchingProvider with binding 17. factory17 has to stay declared before this line, because
   * initializers run in order.
   */
  val provider17: i8.h_2<Any> = i8.c_2.b(factory17)
  val factory18: SwitchingProvider<Any> = SwitchingProvider(this, 18)
  val provider19: i8.h_2<Any> = Providers.cached(this, 19)
  val provider15: i8.h_2<Any> = Providers.cached(this, 15)
  val provider14: i8.h_2<Any> = Providers.cached(this, 14)
  val factory21: SwitchingProvider<Any> = SwitchingProvider(this, 21)
  val provider20: i8.h_2<Any> = Providers.cached(this, 20)
  val provider13: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 13))
  val provider22: i8.h_2<Any> = Providers.cached(this, 22)
  val provider23: i8.h_2<Any> = Providers.cached(this, 23)
  val provider12: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 12))
  val provider11: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 11))
  val provider24: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 24))
  val provider26: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 26))
  val provider27: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 27))
  val provider25: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 25))
  val provider28: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 28))
  val provider32: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 32))
  val provider31: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 31))
  val provider33: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 33))
  val factory34: SwitchingProvider<Any> = SwitchingProvider(this, 34)
  val factory35: SwitchingProvider<Any> = SwitchingProvider(this, 35)
  val factory30: SwitchingProvider<Any> = SwitchingProvider(this, 30)
  val provider36: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 36))
  val factory29: SwitchingProvider<Any> = SwitchingProvider(this, 29)
  val provider37: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 37))
  val provider38: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 38))
  val factory42: SwitchingProvider<Any> = SwitchingProvider(this, 42)
  val provider43: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 43))
  val provider44: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 44))
  val provider46: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 46))
  val provider50: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 50))
  val provider49: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 49))
  val provider48: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 48))
  /**
   * Created unbound here. Its b field is assigned in the second init block below, after every
   * field declared in between has been created.
   */
  val delegateProvider39: i8.b_2<Any> = i8.b_2()
  val provider54: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 54))
  /**
   * Bound by the first init block below, once every field up to provider45 exists.
   */
  val delegateProvider41: i8.b_2<Any> = i8.b_2()
  val factory57: SwitchingProvider<Any> = SwitchingProvider(this, 57)
  val factory56: SwitchingProvider<Any> = SwitchingProvider(this, 56)
  val provider55: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 55))
  val factory59: SwitchingProvider<Any> = SwitchingProvider(this, 59)
  val provider58: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 58))
  val provider60: i8.h_2<Any> = Providers.cached(this, 60)
  val provider53: i8.h_2<Any> = Providers.cached(this, 53)
  val factory52: SwitchingProvider<Any> = SwitchingProvider(this, 52)
  val provider51: i8.h_2<Any> = Providers.cached(this, 51)
  val provider47: i8.h_2<Any> = Providers.cached(this, 47)
  val provider45: i8.h_2<Any> = Providers.cached(this, 45)

  /**
   * Creates the binding-41 provider and stores it in delegateProvider41.b. It runs after
   * provider45 and before factory40, because init blocks interleave with property initializers in
   * source order.
   */
  init {
    // The delegate may only be bound once.
    val provider41: i8.h_2<Any> = Providers.cached(this, 41)
    if (delegateProvider41.b != null) {
      throw IllegalStateException()
    }
    delegateProvider41.b = provider41
  }

  /**
   * Declared after the first init block, so factory40 does not yet exist when provider41 is
   * created there.
   */
  val factory40: SwitchingProvider<Any> = SwitchingProvider(this, 40)
  val factory61: SwitchingProvider<Any> = SwitchingProvider(this, 61)
  val factory62: SwitchingProvider<Any> = SwitchingProvider(this, 62)
  val provider63: i8.h_2<Any> = Providers.cached(this, 63)

  /**
   * Same bind-once pattern for binding 39, except that the SwitchingProvider is wrapped by
   * i8.c_2.b rather than created by Providers.cached. Neither factory39 nor provider39 is kept as
   * a field, so delegateProvider39 is the only route to this binding.
   */
  init {
    val factory39 = SwitchingProvider<Any>(this, 39)
    val provider39: i8.h_2<Any> = i8.c_2.b(factory39)
    if (delegateProvider39.b != null) {
      throw IllegalStateException()
    }
    delegateProvider39.b = provider39
  }

  /**
   * From here on, both delegate holders are already bound when each field is created.
   */
  val provider64: i8.h_2<Any> = Providers.cached(this, 64)
  val provider65: i8.h_2<Any> = Providers.cached(this, 65)
  val provider67: i8.h_2<Any> = Providers.cached(this, 67)
  val factory66: SwitchingProvider<Any> = SwitchingProvider(this, 66)
  val provider69: i8.h_2<Any> = Providers.cached(this, 69)
  val provider71: i8.h_2<Any> = Providers.cached(this, 71)
  val provider70: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 70))
  val factory72: SwitchingProvider<Any> = SwitchingProvider(this, 72)
  val factory73: SwitchingProvider<Any> = SwitchingProvider(this, 73)
  val factory76: SwitchingProvider<Any> = SwitchingProvider(this, 76)
  val provider77: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 77))
  val provider75: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 75))
  val provider79: i8.h_2<Any> = Providers.cached(this, 79)
  val provider78: i8.h_2<Any> = Providers.cached(this, 78)
  val provider74: i8.h_2<Any> = Providers.cached(this, 74)
  val provider81: i8.h_2<Any> = Providers.cached(this, 81)
  val factory80: SwitchingProvider<Any> = SwitchingProvider(this, 80)
  val provider68: i8.h_2<Any> = Providers.cached(this, 68)
  val provider82: i8.h_2<Any> = Providers.cached(this, 82)
  val factory83: SwitchingProvider<Any> = SwitchingProvider(this, 83)
  val factory85: SwitchingProvider<Any> = SwitchingProvider(this, 85)
  val factory86: SwitchingProvider<Any> = SwitchingProvider(this, 86)
  val factory84: SwitchingProvider<Any> = SwitchingProvider(this, 84)
  val factory87: SwitchingProvider<Any> = SwitchingProvider(this, 87)
  val provider89: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 89))
  val factory88: SwitchingProvider<Any> = SwitchingProvider(this, 88)
  val factory90: SwitchingProvider<Any> = SwitchingProvider(this, 90)
  val provider91: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 91))
  val factory92: SwitchingProvider<Any> = SwitchingProvider(this, 92)
  val factory93: SwitchingProvider<Any> = SwitchingProvider(this, 93)
  val factory94: SwitchingProvider<Any> = SwitchingProvider(this, 94)
  val factory95: SwitchingProvider<Any> = SwitchingProvider(this, 95)
  val provider96: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 96))
  val factory97: SwitchingProvider<Any> = SwitchingProvider(this, 97)
  val provider98: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 98))
  val factory99: SwitchingProvider<Any> = SwitchingProvider(this, 99)
  val factory100: SwitchingProvider<Any> = SwitchingProvider(this, 100)
  val provider102: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 102))
  val factory101: SwitchingProvider<Any> = SwitchingProvider(this, 101)
  val provider104: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 104))
  val factory103: SwitchingProvider<Any> = SwitchingProvider(this, 103)
  val provider105: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 105))
  val factory109: SwitchingProvider<Any> = SwitchingProvider(this, 109)
  val provider108: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 108))
  val factory110: SwitchingProvider<Any> = SwitchingProvider(this, 110)
  val provider107: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 107))
  val provider111: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 111))
  val provider106: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 106))
  val factory112: SwitchingProvider<Any> = SwitchingProvider(this, 112)
  val provider113: i8.h_2<Any> = Providers.cached(this, 113)
  val provider114: i8.h_2<Any> = Providers.cached(this, 114)
  val provider115: i8.h_2<Any> = Providers.cached(this, 115)
  val provider116: i8.h_2<Any> = Providers.cached(this, 116)
  val provider117: i8.h_2<Any> = i8.c_2.b(SwitchingProvider<Any>(this, 117))
  val provider118: i8.h_2<Any> = Providers.cached(this, 118)
  val provider119: i8.h_2<Any> = Providers.cached(this, 119)
  val provider120: i8.h_2<Any> = Providers.cached(this, 120)
  val provider121: i8.h_2<Any> = Providers.cached(this, 121)
  val provider122: i8.h_2<Any> = Providers.cached(this, 122)
  val provider124: i8.h_2<Any> = Providers.cached(this, 124)
  val provider123: i8.h_2<Any> = Providers.cached(this, 123)
  val provider125: i8.h_2<Any> = Providers.cached(this, 125)
  val factory127: SwitchingProvider<Any> = SwitchingProvider(this, 127)
  val provider126: i8.h_2<Any> = Providers.cached(this, 126)
  val provider129: i8.h_2<Any> = Providers.cached(this, 129)
  val provider128: i8.h_2<Any> = Providers.cached(this, 128)
  val provider130: i8.h_2<Any> = Providers.cached(this, 130)

  /**
   * Runs the whole build on every call. It takes an OkHttpClient.Builder from factory42 and a
   * codec from provider43, and builds a client from them. It then hands the fixed address string,
   * that client and a JSON converter to the Qa.S() builder and asks the built result for an
   * implementation of LocalServiceApi.
   */
  fun createApiService(): LocalServiceApi {
    // Both casts throw ClassCastException if binding 42 or binding 43 yields a different type.
    val okHttpClientBuilder = factory42.get() as OkHttpClient.Builder
    val jsonCodec = provider43.get() as la.c_2
    // 3000L with TimeUnit.MILLISECONDS gives 3 s for both connecting and reading. The
    // HttpLoggingInterceptor is added at Level.NONE, at which it logs nothing.
    val client = okHttpClientBuilder.connectTimeout(3000L, TimeUnit.MILLISECONDS)
        .readTimeout(3000L, TimeUnit.MILLISECONDS)
        .addInterceptor(
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        )
        .build()
    // The builder is configured in three steps before c() builds it: b takes the address string, d
    // takes the client, and the converter is appended to its c list. Here c is a list field, while
    // c() at the return is a method call.
    val apiClientBuilder = Qa.S()
    apiClientBuilder.b("http://device.example/")
    apiClientBuilder.d(client)
    // Pairs the provider43 codec with the application/json media type. OkHttp's toMediaType throws
    // IllegalArgumentException for a malformed type string.
    val jsonConverter = Ea.b_2.t(jsonCodec, "application/json".toMediaType())
    apiClientBuilder.c.add(jsonConverter)
    return apiClientBuilder.c().a(LocalServiceApi::class.java) as LocalServiceApi
  }
}
