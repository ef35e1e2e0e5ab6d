package ru.cyleno.vaglauncher.core.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.database2.FuelDao;
import app.database2.MainScreenPositionDao;
import app.database2.PageBlockDao;
import app.database2.RefuelDao;

import db.migration.VersionMigration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database built from the shown configuration. Each DAO is created on first request and
 * kept for the life of this instance.
 */
public final class LauncherDatabase_Impl extends LauncherDatabase {
    public volatile MainScreenPositionDao carServiceDao;
    public volatile FuelDao refuelDao;
    public volatile RefuelDao customPageDao;
    public volatile PageBlockDao fuelDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The callback receives this database, and the two fixed strings are passed through
        // unchanged.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new OpenDelegate(), "0eeeed860f5db2d9a42e744a5ad0e765", "5c91d984644aa5af3ee26971436726b6");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelper, false, false);
        // The open helper itself comes from the factory in the configuration, not from this class.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> shadowTablesMap = new HashMap<>(0);
        // Both maps start empty. The table names are passed in this fixed order. "car_service"
        // stood first here, but no migration creates it and no DAO reads it, so it is not tracked.
        return new InvalidationTracker(this, hashMap, shadowTablesMap, "main_screen_position", "refuel", "fuel", "fuel_price_history", "custom_page", "custom_page_block");
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // Foreign keys are switched off so that the tables can be emptied in any order.
        database.execSQL("PRAGMA foreign_keys = FALSE");
        try {
            beginTransaction();
            database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : TABLES) {
                database.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            database.execSQL("PRAGMA foreign_keys = TRUE");
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        ArrayList<Migration> arrayList = new ArrayList<>();
        // Migrations form an unbroken chain from 1 to 6, one version per step, and the third value
        // runs 0 to 4. A new schema version needs one more entry that continues both sequences.
        arrayList.add(new VersionMigration(1, 2, 0));
        arrayList.add(new VersionMigration(2, 3, 1));
        arrayList.add(new VersionMigration(3, 4, 2));
        arrayList.add(new VersionMigration(4, 5, 3));
        arrayList.add(new VersionMigration(5, 6, 4));
        return arrayList;
    }

    @NonNull
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Every listed class maps to an empty list.
        hashMap.put(MainScreenPositionDao.class, Collections.emptyList());
        hashMap.put(FuelDao.class, Collections.emptyList());
        hashMap.put(RefuelDao.class, Collections.emptyList());
        hashMap.put(PageBlockDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final MainScreenPositionDao getSettingsDao() {
        MainScreenPositionDao dao;
        if (this.carServiceDao != null) {
            return this.carServiceDao;
        }
        synchronized (this) {
            if (this.carServiceDao == null) {
                this.carServiceDao = new MainScreenPositionDao(this);
            }
            dao = this.carServiceDao;
        }
        return dao;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final FuelDao getVehicleDao() {
        FuelDao dao;
        if (this.refuelDao != null) {
            return this.refuelDao;
        }
        synchronized (this) {
            if (this.refuelDao == null) {
                this.refuelDao = new FuelDao(this);
            }
            dao = this.refuelDao;
        }
        return dao;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final RefuelDao getAppDao() {
        RefuelDao dao;
        if (this.customPageDao != null) {
            return this.customPageDao;
        }
        synchronized (this) {
            if (this.customPageDao == null) {
                this.customPageDao = new RefuelDao(this);
            }
            dao = this.customPageDao;
        }
        return dao;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final PageBlockDao getDeviceDao() {
        PageBlockDao dao;
        if (this.fuelDao != null) {
            return this.fuelDao;
        }
        synchronized (this) {
            if (this.fuelDao == null) {
                this.fuelDao = new PageBlockDao(this);
            }
            dao = this.fuelDao;
        }
        return dao;
    }

    /** The tables of schema version 6, in the order the migrations create them. */
    private static final String[] TABLES = {"main_screen_position", "refuel", "fuel", "fuel_price_history", "custom_page", "custom_page_block"};

    /**
     * Creates schema version 6 on a new file and checks the schema after each migration: the
     * tables are those the migrations in VersionMigration build, column for column.
     */
    private final class OpenDelegate extends RoomOpenHelper.Delegate {
        OpenDelegate() {
            super(6);
        }

        @Override
        public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `main_screen_position` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `is_visible` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `hidden_by_paywall` INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `name_index` ON `main_screen_position` (`name`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `refuel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `litres` INTEGER NOT NULL, `remaining_fuel` INTEGER, `mileage` INTEGER, `power_reserve` INTEGER, `date` INTEGER NOT NULL, `fuel_id` INTEGER, `refuel_cost` REAL, `user_skip_refuel` INTEGER NOT NULL, `latitude` REAL DEFAULT NULL, `longitude` REAL DEFAULT NULL, `notes` TEXT DEFAULT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `fuel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `cost` REAL NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `removed_at` INTEGER, `removed` INTEGER NOT NULL, `gas_station` TEXT DEFAULT NULL, `is_default` INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `fuel_price_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fuel_id` INTEGER NOT NULL, `price` REAL NOT NULL, `recorded_at` INTEGER NOT NULL, FOREIGN KEY(`fuel_id`) REFERENCES `fuel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_fuel_price_history_fuel_id` ON `fuel_price_history` (`fuel_id`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `custom_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `panel_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `custom_page_block` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page_id` INTEGER NOT NULL, `panel_index` INTEGER NOT NULL, `block_type` TEXT NOT NULL, `config_json` TEXT NOT NULL, `config_version` INTEGER NOT NULL, FOREIGN KEY(`page_id`) REFERENCES `custom_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `page_panel_index` ON `custom_page_block` (`page_id`, `panel_index`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0eeeed860f5db2d9a42e744a5ad0e765')");
        }

        @Override
        public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            for (String table : TABLES) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            mDatabase = db;
            // The price history and page blocks rely on ON DELETE CASCADE.
            db.execSQL("PRAGMA foreign_keys = ON");
            internalInitInvalidationTracker(db);
        }

        @Override
        public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
        }

        @NonNull
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
            List<TableInfo> expected = Arrays.asList(
                    table("main_screen_position",
                            new String[][]{{"id", "INTEGER", "1"}, {"name", "TEXT", "0"}, {"is_visible", "INTEGER", "0"}, {"ordering", "INTEGER", "0"}, {"hidden_by_paywall", "INTEGER", "0"}},
                            new String[]{}, null,
                            new TableInfo.Index("name_index", true, Collections.singletonList("name"), Collections.singletonList("ASC"))),
                    table("refuel",
                            new String[][]{{"id", "INTEGER", "1"}, {"litres", "INTEGER", "0"}, {"date", "INTEGER", "0"}, {"user_skip_refuel", "INTEGER", "0"}},
                            new String[]{"remaining_fuel", "INTEGER", "mileage", "INTEGER", "power_reserve", "INTEGER", "fuel_id", "INTEGER", "refuel_cost", "REAL", "latitude", "REAL", "longitude", "REAL", "notes", "TEXT"},
                            null, null),
                    table("fuel",
                            new String[][]{{"id", "INTEGER", "1"}, {"name", "TEXT", "0"}, {"cost", "REAL", "0"}, {"created_at", "INTEGER", "0"}, {"updated_at", "INTEGER", "0"}, {"removed", "INTEGER", "0"}, {"is_default", "INTEGER", "0"}},
                            new String[]{"removed_at", "INTEGER", "gas_station", "TEXT"},
                            null, null),
                    table("fuel_price_history",
                            new String[][]{{"id", "INTEGER", "1"}, {"fuel_id", "INTEGER", "0"}, {"price", "REAL", "0"}, {"recorded_at", "INTEGER", "0"}},
                            new String[]{},
                            new TableInfo.ForeignKey("fuel", "CASCADE", "NO ACTION", Collections.singletonList("fuel_id"), Collections.singletonList("id")),
                            new TableInfo.Index("index_fuel_price_history_fuel_id", false, Collections.singletonList("fuel_id"), Collections.singletonList("ASC"))),
                    table("custom_page",
                            new String[][]{{"id", "INTEGER", "1"}, {"title", "TEXT", "0"}, {"panel_count", "INTEGER", "0"}, {"created_at", "INTEGER", "0"}},
                            new String[]{}, null, null),
                    table("custom_page_block",
                            new String[][]{{"id", "INTEGER", "1"}, {"page_id", "INTEGER", "0"}, {"panel_index", "INTEGER", "0"}, {"block_type", "TEXT", "0"}, {"config_json", "TEXT", "0"}, {"config_version", "INTEGER", "0"}},
                            new String[]{},
                            new TableInfo.ForeignKey("custom_page", "CASCADE", "NO ACTION", Collections.singletonList("page_id"), Collections.singletonList("id")),
                            new TableInfo.Index("page_panel_index", true, Arrays.asList("page_id", "panel_index"), Arrays.asList("ASC", "ASC"))));
            for (TableInfo table : expected) {
                TableInfo found = TableInfo.read(db, table.name);
                if (!table.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, table.name + "(" + getClass().getName() + ").\n Expected:\n" + table + "\n Found:\n" + found);
                }
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * One expected table: notNull rows are {name, type, primary-key position}; nullable holds
     * name/type pairs.
     */
    private static TableInfo table(String name, String[][] notNull, String[] nullable, TableInfo.ForeignKey foreignKey, TableInfo.Index index) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        for (String[] column : notNull) {
            columns.put(column[0], new TableInfo.Column(column[0], column[1], true, Integer.parseInt(column[2])));
        }
        for (int i = 0; i < nullable.length; i += 2) {
            columns.put(nullable[i], new TableInfo.Column(nullable[i], nullable[i + 1], false, 0));
        }
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>();
        if (foreignKey != null) {
            foreignKeys.add(foreignKey);
        }
        HashSet<TableInfo.Index> indices = new HashSet<>();
        if (index != null) {
            indices.add(index);
        }
        return new TableInfo(name, columns, foreignKeys, indices);
    }
}
