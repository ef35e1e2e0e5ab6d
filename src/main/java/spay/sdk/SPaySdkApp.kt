package spay.sdk

/**
 * The SDK's app object whose component HelperItemAdapter.kt:26 reads (AppTokenChecker.kt:23 reads it too). A
 * gap, declared in no file of the first commit; only the members read (no file sets the component).
 */
class SPaySdkApp {
    var sdkComponent: Any? = null

    companion object {
        @JvmStatic
        val instance = SPaySdkApp()
    }
}
