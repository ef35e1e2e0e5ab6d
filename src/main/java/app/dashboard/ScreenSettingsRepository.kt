package app.dashboard

import ru.cyleno.vaglauncher.core.db.LauncherDatabase

/**
 * The home screen's page repository, with what its DAO lambda (DatabaseAccessor: kind 0 the device
 * DAO, else the settings DAO) reads: the database. Its page load (loadScreens, whose frame is
 * ContinuationState) stands in no file.
 */
class ScreenSettingsRepository(@JvmField val database: dagger.Lazy<LauncherDatabase>)
