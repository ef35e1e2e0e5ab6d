package tracking

/** LocationTracker's listener, registered by BootstrapCoroutine's (first commit) step 4. */
interface ListenerRegistry {
    fun register()
}
