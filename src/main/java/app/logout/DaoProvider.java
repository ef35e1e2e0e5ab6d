/*
 * Supplies a DAO on demand from the owner's database, which is read again on every invoke; daoType
 * picks which DAO comes back.
 */
package app.logout;

import kotlin.jvm.functions.Function0;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase;

public final class DaoProvider implements Function0 {
    public final int daoType;
    public final LogoutCleanupImpl owner;

    public DaoProvider(LogoutCleanupImpl logoutCleanupImpl, int daoType) {
        this.daoType = daoType;
        this.owner = logoutCleanupImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.daoType) {
            case 0:
                return ((LauncherDatabase) this.owner.database.get()).getSettingsDao();
            // Any daoType other than 0, not only 1, yields the device DAO.
            default:
                return ((LauncherDatabase) this.owner.database.get()).getDeviceDao();
        }
    }
}
