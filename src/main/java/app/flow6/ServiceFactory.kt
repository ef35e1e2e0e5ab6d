/*
 * Builds one object per call, chosen by kind: 0 makes a ServiceComponent, 1 and 2 return the scope
 * and dispatchers providers' values, anything else makes a TrackingStateStorage.
 */
package app.flow6

import app.core.TrackingStateStorage
import app.di.ServiceDependencies

internal class ServiceFactory(
    private val dependencies: ServiceDependencies,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ServiceComponent(dependencies)
            1 -> dependencies.scopeProvider.get()
            2 -> dependencies.appDispatchersProvider.get()
            else -> TrackingStateStorage(
                dependencies.contextProvider.get(),
                dependencies.appDispatchers.value
            )
        }
    }
}
