package startup

import java.util.concurrent.ThreadFactory

/** Names each thread [name], so TelephonyProvider's initializer thread shows as such (TelephonyProvider.kt:76). */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, name)
}
