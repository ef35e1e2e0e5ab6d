/*
 * Supplier that reads the LauncherDatabase from the owner's database field and returns one of its
 * DAOs, picked by kind.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase;

public final class DatabaseAccessor implements Function0 {
    public final int kind;
    public final ScreenSettingsRepository owner;

    public DatabaseAccessor(final ScreenSettingsRepository screenSettingsRepository, final int kind) {
        super();
        this.kind = kind;
        this.owner = screenSettingsRepository;
    }

    @Override
    public final Object invoke() {
        final LauncherDatabase launcherDatabase = (LauncherDatabase) this.owner.database.get();
        final LauncherDatabase it = launcherDatabase;
        // Any non-zero kind yields the settings DAO and only 0 yields the device DAO. For example,
        // kind 1 returns getSettingsDao().
        return this.kind != 0 ? it.getSettingsDao() : it.getDeviceDao();
    }
}
