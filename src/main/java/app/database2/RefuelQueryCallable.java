/*
 * Maps result rows of the refuel columns from a prepared RoomSQLiteQuery into RefuelEntity
 * objects. Variant 0 returns an ArrayList of every row; any other variant returns the first row's
 * entity, or null when the cursor is empty. Both branches open the cursor on the DAO's database
 * and resolve the twelve column indexes by name. They read nullable columns behind isNull checks
 * and close the cursor in finally. The single-row branch releases the query at the end of call,
 * while the list branch releases it in finalize.
 */
package app.database2;

import android.database.Cursor;

import app.data.RefuelEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class RefuelQueryCallable implements Callable {
    public final int variant;
    public final RefuelDao dao;
    /**
     * Owned by this callable: it is released either at the end of a single-row call or when a
     * list-variant instance is finalized.
     */
    public final RoomSQLiteQuery query;

    public RefuelQueryCallable(RefuelDao dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                // maybeCopy false reads straight from the database cursor, and with a null
                // cancellation signal this read cannot be interrupted partway.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Indexes are resolved by name once per call, so the SELECT's column order
                    // doesn't matter. A missing column throws IllegalArgumentException before any
                    // row is read.
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int litresIdx = CursorUtil.getColumnIndexOrThrow(cursor, "litres");
                    int remainingIdx = CursorUtil.getColumnIndexOrThrow(cursor, "remaining_fuel");
                    int mileageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "mileage");
                    int reserveIdx = CursorUtil.getColumnIndexOrThrow(cursor, "power_reserve");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int fuelIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fuel_id");
                    int costIdx = CursorUtil.getColumnIndexOrThrow(cursor, "refuel_cost");
                    int skipIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_skip_refuel");
                    int latIdx = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int lonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int notesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    // getCount sizes the list up front; an empty result gives an empty list, never
                    // null.
                    ArrayList refuels = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer remainingFuel;
                        int id = cursor.getInt(idIdx);
                        int litres = cursor.getInt(litresIdx);
                        boolean remainingIsNull = cursor.isNull(remainingIdx);
                        // Each nullable column is tested with isNull first, so a SQL NULL stays
                        // null in the entity instead of being read as a number such as 0.
                        if (remainingIsNull) {
                            remainingFuel = null;
                        } else {
                            remainingFuel = Integer.valueOf(cursor.getInt(remainingIdx));
                        }
                        Integer mileageVal = cursor.isNull(mileageIdx) ? null : Integer.valueOf(cursor.getInt(mileageIdx));
                        Integer reserveVal = cursor.isNull(reserveIdx) ? null : Integer.valueOf(cursor.getInt(reserveIdx));
                        long dateMillis = cursor.getLong(dateIdx);
                        // The stored long is wrapped in a Date directly, without the DAO's
                        // converter. date has no isNull check, so this column is expected to hold
                        // a value.
                        Date date = new Date(dateMillis);
                        Integer fuelIdVal = cursor.isNull(fuelIdx) ? null : Integer.valueOf(cursor.getInt(fuelIdx));
                        // refuel_cost is read back as a float, the same precision that was widened
                        // to double on write.
                        Float costVal = cursor.isNull(costIdx) ? null : Float.valueOf(cursor.getFloat(costIdx));
                        // Any non-zero integer reads as true, so stored 1 or 2 gives
                        // userSkipRefuel true and 0 gives false.
                        boolean userSkipRefuel = cursor.getInt(skipIdx) != 0;
                        Double latitudeVal = cursor.isNull(latIdx) ? null : Double.valueOf(cursor.getDouble(latIdx));
                        Double longitudeVal = cursor.isNull(lonIdx) ? null : Double.valueOf(cursor.getDouble(lonIdx));
                        String notes = cursor.isNull(notesIdx) ? null : cursor.getString(notesIdx);
                        refuels.add(new RefuelEntity(id, litres, remainingFuel, mileageVal, reserveVal, date, fuelIdVal, costVal, userSkipRefuel, latitudeVal, longitudeVal, notes));
                    }
                    return refuels;
                }
                finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int litresIdx = CursorUtil.getColumnIndexOrThrow(cursor, "litres");
                    int remainingIdx = CursorUtil.getColumnIndexOrThrow(cursor, "remaining_fuel");
                    int mileageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "mileage");
                    int reserveIdx = CursorUtil.getColumnIndexOrThrow(cursor, "power_reserve");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int fuelIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fuel_id");
                    int costIdx = CursorUtil.getColumnIndexOrThrow(cursor, "refuel_cost");
                    int skipIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_skip_refuel");
                    int latIdx = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int lonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int notesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    RefuelEntity _result = null;
                    // moveToFirst reads only the first row: extra matches are ignored, and when
                    // there are no rows _result stays null.
                    if (cursor.moveToFirst()) {
                        Integer remainingFuel;
                        int id = cursor.getInt(idIdx);
                        int litres = cursor.getInt(litresIdx);
                        boolean remainingIsNull = cursor.isNull(remainingIdx);
                        if (remainingIsNull) {
                            remainingFuel = null;
                        } else {
                            remainingFuel = Integer.valueOf(cursor.getInt(remainingIdx));
                        }
                        Integer mileageVal = cursor.isNull(mileageIdx) ? null : Integer.valueOf(cursor.getInt(mileageIdx));
                        Integer reserveVal = cursor.isNull(reserveIdx) ? null : Integer.valueOf(cursor.getInt(reserveIdx));
                        long dateMillis = cursor.getLong(dateIdx);
                        Date date = new Date(dateMillis);
                        Integer fuelIdVal = cursor.isNull(fuelIdx) ? null : Integer.valueOf(cursor.getInt(fuelIdx));
                        Float costVal = cursor.isNull(costIdx) ? null : Float.valueOf(cursor.getFloat(costIdx));
                        boolean userSkipRefuel = cursor.getInt(skipIdx) != 0;
                        Double latitudeVal = cursor.isNull(latIdx) ? null : Double.valueOf(cursor.getDouble(latIdx));
                        Double longitudeVal = cursor.isNull(lonIdx) ? null : Double.valueOf(cursor.getDouble(lonIdx));
                        _result = new RefuelEntity(id, litres, remainingFuel, mileageVal, reserveVal, date, fuelIdVal, costVal, userSkipRefuel, latitudeVal, longitudeVal, cursor.isNull(notesIdx) ? null : cursor.getString(notesIdx));
                    }
                    return _result;
                }
                finally {
                    cursor.close();
                    // The single-row branch hands the query back to Room as soon as the cursor is
                    // closed.
                    this.query.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // The list query keeps its query until this callable is collected
        if (this.variant != 0) {
            super.finalize();
        } else {
            this.query.release();
        }
    }
}
