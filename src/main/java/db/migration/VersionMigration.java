/*
 * Applies one step of the Room database schema upgrade, chosen by the version field rather than by
 * the start and end versions passed to Migration. Selectors 0 to 3 each run a fixed group of
 * statements, and any other value runs the custom page change. Later groups alter or reference
 * tables created by earlier ones, so the steps have to run in order. Group 3 points a foreign key
 * at fuel from group 1, and the default group alters main_screen_position from group 0.
 */
package db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionMigration extends Migration {
    public final int version;

    public VersionMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Each case returns after its statements, so one group runs per call. A negative or
        // unknown selector falls through to default.
        switch (version) {
            case 0:
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `main_screen_position` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`name` TEXT NOT NULL, " +
                                "`is_visible` INTEGER NOT NULL, " +
                                "`ordering` INTEGER NOT NULL)"
                );
                // The unique index makes a second row with the same name fail on insert.
                database.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `name_index` ON `main_screen_position` (`name`)"
                );
                return;
            case 1:
                // Only litres, date and user_skip_refuel are required; the other refuel columns
                // accept NULL.
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `refuel` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`litres` INTEGER NOT NULL, " +
                                "`remaining_fuel` INTEGER, " +
                                "`mileage` INTEGER, " +
                                "`power_reserve` INTEGER, " +
                                "`date` INTEGER NOT NULL, " +
                                "`fuel_id` INTEGER, " +
                                "`refuel_cost` REAL, " +
                                "`user_skip_refuel` INTEGER NOT NULL)"
                );
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `fuel` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`name` TEXT NOT NULL, " +
                                "`cost` REAL NOT NULL, " +
                                "`created_at` INTEGER NOT NULL, " +
                                "`updated_at` INTEGER NOT NULL, " +
                                "`removed_at` INTEGER, " +
                                "`removed` INTEGER NOT NULL)"
                );
                return;
            case 2:
                // ADD COLUMN is used here without any existence check, so running this group twice
                // on one database fails on the column that is already there.
                database.execSQL("ALTER TABLE `refuel` ADD COLUMN `latitude` REAL DEFAULT NULL");
                database.execSQL("ALTER TABLE `refuel` ADD COLUMN `longitude` REAL DEFAULT NULL");
                return;
            case 3:
                database.execSQL("ALTER TABLE `refuel` ADD COLUMN `notes` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `fuel` ADD COLUMN `gas_station` TEXT DEFAULT NULL");
                // SQLite needs a non-null default to add a NOT NULL column to a table that may
                // already hold rows. Existing fuel rows get 0.
                database.execSQL("ALTER TABLE `fuel` ADD COLUMN `is_default` INTEGER NOT NULL DEFAULT 0");
                // Price rows are tied to fuel by fuel_id. When SQLite foreign keys are enforced,
                // deleting a fuel row deletes its history.
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `fuel_price_history` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`fuel_id` INTEGER NOT NULL, " +
                                "`price` REAL NOT NULL, " +
                                "`recorded_at` INTEGER NOT NULL, " +
                                "FOREIGN KEY(`fuel_id`) REFERENCES `fuel`(`id`) " +
                                "ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
                // Lets price rows be looked up by fuel_id without scanning the whole table.
                database.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_fuel_price_history_fuel_id` " +
                                "ON `fuel_price_history` (`fuel_id`)"
                );
                return;
            default:
                // Existing rows take 0 for hidden_by_paywall.
                database.execSQL("ALTER TABLE `main_screen_position` ADD COLUMN `hidden_by_paywall` INTEGER NOT NULL DEFAULT 0");
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `custom_page` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`title` TEXT NOT NULL, " +
                                "`panel_count` INTEGER NOT NULL, " +
                                "`created_at` INTEGER NOT NULL)"
                );
                // Blocks belong to a page through page_id and, under the cascade, are removed
                // together with it.
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `custom_page_block` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`page_id` INTEGER NOT NULL, " +
                                "`panel_index` INTEGER NOT NULL, " +
                                "`block_type` TEXT NOT NULL, " +
                                "`config_json` TEXT NOT NULL, " +
                                "`config_version` INTEGER NOT NULL, " +
                                "FOREIGN KEY(`page_id`) REFERENCES `custom_page`(`id`) " +
                                "ON UPDATE NO ACTION ON DELETE CASCADE )"
                );
                // Allows at most one block per panel index within a page. Inserting a second block
                // for the same page_id and panel_index pair fails.
                database.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS `page_panel_index` " +
                                "ON `custom_page_block` (`page_id`, `panel_index`)"
                );
                return;
        }
    }
}
