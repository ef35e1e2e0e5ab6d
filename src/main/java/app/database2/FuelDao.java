/*
 * Holds the database handle and the prepared write helpers for the fuel and fuel_price_history
 * tables, and exposes one suspending read, findFuelById. The constructor builds a single converter
 * that FuelInsertionAdapter and FuelUpdateAdapter reach through their owner field when binding
 * date columns. The insert, update and shared statements are all tied to the same
 * LauncherDatabase_Impl.
 */
package app.database2;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.data.DocumentRecord;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase_Impl;

public final class FuelDao {
    public final FuelInsertionAdapter fuelInsertionAdapter;
    public final FuelUpdateAdapter fuelUpdateAdapter;
    public final SharedStatement statement;

    public final SharedStatement secondStatement;

    public final SharedStatement thirdStatement;

    public final LauncherDatabase_Impl database;

    public final com.bumptech.glide.c_2 converter;

    public final FuelInsertionAdapter fuelPriceHistoryInsertionAdapter;

    public FuelDao(LauncherDatabase_Impl database) {
        super();
        this.converter = new com.bumptech.glide.c_2(27);
        this.database = database;
        new FuelInsertionAdapter(this, database, 0);
        this.fuelInsertionAdapter = new FuelInsertionAdapter(this, database, 1);
        this.fuelPriceHistoryInsertionAdapter = new FuelInsertionAdapter(this, database, 2);
        this.fuelUpdateAdapter = new FuelUpdateAdapter(this, database, 0);
        this.statement = new SharedStatement(database, 22);
        this.secondStatement = new SharedStatement(database, 23);
        this.thirdStatement = new SharedStatement(database, 24);
    }

    /**
     * Binds id to the query's single placeholder and wraps the query in MultiQueryCallable variant
     * 1. It then suspends in CoroutinesRoom.execute with inTransaction false, so the read runs
     * outside a transaction and the fresh CancellationSignal can cancel it. The continuation
     * receives the DocumentRecord result.
     */
    public final Object findFuelById(int id, Continuation<? super DocumentRecord> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fuel WHERE id = ?", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        MultiQueryCallable queryCallable = new MultiQueryCallable(this, query, 1);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryCallable, (Continuation) continuation);
    }
}
