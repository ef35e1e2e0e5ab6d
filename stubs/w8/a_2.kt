// Stand-in for w8.a_2, kotlin-stdlib's JDK7PlatformImplementations.ReflectSdkVersion (a private class): a is its
// sdkVersion, looked up as the stdlib does, Android's Build.VERSION.SDK_INT by reflection (null off Android or
// when not positive).
package w8

object a_2 {
    @JvmField
    val a: Int? = try {
        (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
    } catch (_: Throwable) {
        null
    }
}
