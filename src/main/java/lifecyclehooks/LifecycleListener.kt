package lifecyclehooks

/** Told of a host's pause, resume and destroy (app/classfile/ServiceAdapter.kt:263-274). */
interface LifecycleListener {
    fun onPause()

    fun onResume()

    fun onDestroy()
}
