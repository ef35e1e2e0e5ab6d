/*
 * Supplies INSERT SQL and parameter binding for three tables, chosen by the variant given at
 * construction: 1 for fuel, 2 for fuel_price_history, and 0 or any other value for refuel.
 * EntityInsertionAdapter compiles the SQL from createQuery and then calls bind for each entity, so
 * both methods must follow the same variant's column order. owner is the DAO that built the
 * adapter and supplies the converter for date columns; which DAO type is expected depends on the
 * variant.
 */
package app.database2;

import app.data.DocumentRecord;
import app.data.FuelPriceHistoryEntity;
import app.data.RefuelEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase_Impl;

public final class FuelInsertionAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Selects both the SQL branch and the binding branch, and stays fixed for the adapter's
     * lifetime.
     */
    public final int variant;
    /**
     * Typed as Object because both FuelDao and RefuelDao build this adapter; bind casts it
     * according to variant.
     */
    public final Object owner;

    public FuelInsertionAdapter(Object owner, LauncherDatabase_Impl database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
            default: {
                // nullif(?, 0) turns a bound id of 0 into NULL, so id 0 is inserted as NULL while
                // id 7 is written as 7. OR ABORT makes a constraint conflict fail the statement
                // and throw.
                return "INSERT OR ABORT INTO `refuel` (`id`,`litres`,`remaining_fuel`,`mileage`,`power_reserve`,`date`,`fuel_id`,`refuel_cost`,`user_skip_refuel`,`latitude`,`longitude`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 1: {
                return "INSERT OR ABORT INTO `fuel` (`id`,`name`,`cost`,`created_at`,`updated_at`,`removed_at`,`removed`,`gas_station`,`is_default`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
            case 2: {
                return "INSERT OR ABORT INTO `fuel_price_history` (`id`,`fuel_id`,`price`,`recorded_at`) VALUES (nullif(?, 0),?,?,?)";
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Long timestamp;
        switch (this.variant) {
            case 0:
            default: {
                RefuelEntity refuel = (RefuelEntity) entity;
                statement.bindLong(1, refuel.id);
                statement.bindLong(2, refuel.litres);
                // Boxed optional fields bind NULL when absent, because calling intValue on null
                // would throw NullPointerException. id and litres are bound without a null check.
                if (refuel.remainingFuel == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) refuel.remainingFuel.intValue());
                }
                if (refuel.mileage == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) refuel.mileage.intValue());
                }
                if (refuel.powerReserve == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) refuel.powerReserve.intValue());
                }
                // Variant 0 belongs to FuelDao, every other refuel variant to RefuelDao
                com.bumptech.glide.c_2 converter = null;
                // Variants 1 and 2 never reach this branch, so a non-zero value here comes from
                // RefuelDao, which passes 3. A mismatched owner throws ClassCastException.
                if (this.variant == 0) {
                    converter = ((FuelDao) this.owner).converter;
                } else {
                    converter = ((RefuelDao) this.owner).converter;
                }
                // The date column receives the long that converter.q returns for refuel.date,
                // using the owner DAO's single converter instance.
                statement.bindLong(6, converter.q(refuel.date));
                if (refuel.fuelId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) refuel.fuelId.intValue());
                }
                if (refuel.refuelCost == null) {
                    statement.bindNull(8);
                } else {
                    // The float cost is widened to double for binding, so 1.1f is stored as
                    // 1.100000023841858 rather than 1.1.
                    statement.bindDouble(8, (double) refuel.refuelCost.floatValue());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(9, (long) (!refuel.userSkipRefuel ? 0 : 1));
                if (refuel.latitude == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, refuel.latitude.doubleValue());
                }
                if (refuel.longitude == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, refuel.longitude.doubleValue());
                }
                if (refuel.notes == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, refuel.notes);
                }
                return;
            }
            case 1: {
                DocumentRecord fuel = (DocumentRecord) entity;
                statement.bindLong(1, fuel.id);
                statement.bindString(2, fuel.name);
                // Field names and column names differ here: rating fills cost, starred fills
                // removed, coverUrl fills gas_station and archived fills is_default, in the order
                // of the fuel column list.
                statement.bindDouble(3, fuel.rating);
                // created_at goes through FuelDao's converter, while updated_at uses Date.getTime
                // directly, so updatedAt must be non-null.
                statement.bindLong(4, ((FuelDao) this.owner).converter.q(fuel.createdAt));
                statement.bindLong(5, fuel.updatedAt.getTime());
                // removed_at is optional: a null deletedAt becomes SQL NULL; otherwise its getTime
                // value is bound at index 6.
                if (fuel.deletedAt == null) {
                    timestamp = null;
                } else {
                    timestamp = Long.valueOf(fuel.deletedAt
                            .getTime());
                }
                if (timestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, timestamp.longValue());
                }
                statement.bindLong(7, (long) (!fuel.starred ? 0 : 1));
                if (fuel.coverUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, fuel.coverUrl);
                }
                statement.bindLong(9, (long) (!fuel.archived ? 0 : 1));
                return;
            }
            case 2: {
                FuelPriceHistoryEntity priceHistory = (FuelPriceHistoryEntity) entity;
                statement.bindLong(1, priceHistory.id);
                statement.bindLong(2, priceHistory.fuelId);
                statement.bindDouble(3, priceHistory.price);
                // recorded_at also uses FuelDao's converter, so variant 2 requires a FuelDao
                // owner.
                statement.bindLong(4, ((FuelDao) this.owner).converter.q(priceHistory.recordedAt));
                return;
            }
        }
    }
}
