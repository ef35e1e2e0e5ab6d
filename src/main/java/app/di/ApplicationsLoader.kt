/*
 * Suspends until the applicationsProvider refresh completes, exposed as a callable object.
 */
package app.di

import ru.cyleno.vaglauncher.VagComfortableApp

class ApplicationsLoader(
    private val application: VagComfortableApp,
) {
    suspend operator fun invoke() {
        application.applicationsProvider.refresh()
    }
}
