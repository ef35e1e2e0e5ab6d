/*
 * Groups the refuel-table helpers around one database and one converter. FuelInsertionAdapter
 * variant 3 and FuelUpdateAdapter variant 1 both land in their refuel branches, which cast owner
 * back to this class to read converter.
 */
package app.database2;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase_Impl;

public final class RefuelDao {
    public final FuelInsertionAdapter insertRefuelAdapter;
    public final FuelUpdateAdapter updateRefuelAdapter;
    public final SharedStatement deleteAllStatement;

    public final LauncherDatabase_Impl database;

    public final com.bumptech.glide.c_2 converter;

    public RefuelDao(LauncherDatabase_Impl database) {
        super();
        this.converter = new com.bumptech.glide.c_2(27);
        this.database = database;
        this.insertRefuelAdapter = new FuelInsertionAdapter(this, database, 3);
        this.updateRefuelAdapter = new FuelUpdateAdapter(this, database, 1);
        this.deleteAllStatement = new SharedStatement(database, 25);
    }
}
