/*
 * Builds an asynchronous Handler on the main looper. API 28 and later use the public createAsync
 * factory, earlier versions use a three-argument constructor, and a plain Handler is the last
 * resort.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    const val NONE: Int = 0

    /**
     * If building the handler throws, this field becomes null instead of failing the object's
     * initialization.
     */
    private val mainHandler: MainHandlerWrapper? = runCatching {
        MainHandlerWrapper(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(mainLooper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so it is invoked by reflection with a null receiver.
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, mainLooper) as Handler
        }

        // Hidden async constructor; fall back to a plain handler when it is missing
        val asyncConstructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (_: NoSuchMethodException) {
            return Handler(mainLooper)
        }

        // Arguments are the main looper, no callback, and async set to true.
        return asyncConstructor.newInstance(mainLooper, null, true)
    }
}
