/*
 * Supplies UPDATE SQL and bindings for Room's EntityDeletionOrUpdateAdapter: variant 0 targets
 * fuel, and any other value targets refuel. Every column, id included, is rewritten from the
 * entity. The row is found through one extra trailing WHERE placeholder, bound again from the
 * entity's id. FuelDao builds variant 0 and RefuelDao builds variant 1, and bind casts owner to
 * that DAO to reach its converter.
 */
package app.database2;

import app.data.DocumentRecord;
import app.data.RefuelEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase_Impl;

public final class FuelUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int variant;
    public final Object owner;

    public FuelUpdateAdapter(Object owner, LauncherDatabase_Impl database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            default: {
                // Thirteen placeholders: twelve SET values in refuel column order, then the WHERE
                // id. OR ABORT makes a constraint violation throw rather than skip the row.
                return "UPDATE OR ABORT `refuel` SET `id` = ?,`litres` = ?,`remaining_fuel` = ?,`mileage` = ?,`power_reserve` = ?,`date` = ?,`fuel_id` = ?,`refuel_cost` = ?,`user_skip_refuel` = ?,`latitude` = ?,`longitude` = ?,`notes` = ? WHERE `id` = ?";
            }
            case 0: {
                return "UPDATE OR ABORT `fuel` SET `id` = ?,`name` = ?,`cost` = ?,`created_at` = ?,`updated_at` = ?,`removed_at` = ?,`removed` = ?,`gas_station` = ?,`is_default` = ? WHERE `id` = ?";
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            default: {
                RefuelEntity refuel = (RefuelEntity) entity;
                statement.bindLong(1, refuel.id);
                statement.bindLong(2, refuel.litres);
                com.bumptech.glide.c_2 converter = null;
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
                // Any non-zero variant casts owner to RefuelDao, so a FuelDao owner on this branch
                // throws ClassCastException at bind time.
                converter = ((RefuelDao) this.owner).converter;
                statement.bindLong(6, converter.q(refuel.date));
                if (refuel.fuelId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) refuel.fuelId.intValue());
                }
                if (refuel.refuelCost == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, (double) refuel.refuelCost.floatValue());
                }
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
                // The WHERE id repeats the SET id from index 1, so the update never moves a row to
                // another key; id 5 binds 5 at both 1 and 13.
                statement.bindLong(13, refuel.id);
                return;
            }
            case 0: {
                DocumentRecord fuel = (DocumentRecord) entity;
                statement.bindLong(1, fuel.id);
                statement.bindString(2, fuel.name);
                statement.bindDouble(3, fuel.rating);
                statement.bindLong(4, ((FuelDao) this.owner).converter.q(fuel.createdAt));
                statement.bindLong(5, fuel.updatedAt.getTime());
                // removed_at stays NULL when deletedAt is null; otherwise it gets deletedAt's
                // getTime value.
                Long value = null;
                if (fuel.deletedAt != null) {
                    value = Long.valueOf(fuel.deletedAt.getTime());
                }
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.longValue());
                }
                statement.bindLong(7, (long) (!fuel.starred ? 0 : 1));
                if (fuel.coverUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, fuel.coverUrl);
                }
                statement.bindLong(9, (long) (!fuel.archived ? 0 : 1));
                // Index 10 is the WHERE id for the fuel update and matches the id written at index
                // 1.
                statement.bindLong(10, fuel.id);
                return;
            }
        }
    }
}
