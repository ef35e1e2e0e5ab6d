/*
 * Holds write helpers tied to the launcher database and one suspending read of
 * main_screen_position. DeleteAllCallable runs deleteAllStatement or deletePositionStatement
 * inside a transaction on this DAO's database field. getAllPositions delegates row reading to
 * PositionQueryCallable.
 */
package app.database2;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase_Impl;

public final class MainScreenPositionDao {
    public final InsertAdapter positionInsertionAdapter;

    public final SharedStatement deleteAllStatement;

    public final LauncherDatabase_Impl database;

    public final SharedStatement deletePositionStatement;

    public MainScreenPositionDao(LauncherDatabase_Impl database) {
        super();
        this.database = database;
        this.positionInsertionAdapter = new InsertAdapter(database, 9);
        new UpdateAdapter(database, 2);
        this.deleteAllStatement = new SharedStatement(database, 26);
        this.deletePositionStatement = new SharedStatement(database, 27);
    }

    public final Object getAllPositions(Continuation<? super java.util.List<app.data.ItemRecord>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from main_screen_position order by ordering", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The query has no placeholders and sorts rows by the ordering column. It runs outside a
        // transaction via CoroutinesRoom.execute, and the continuation receives the List of
        // ItemRecord that PositionQueryCallable variant 4 produces.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new PositionQueryCallable(4, this, query), (Continuation) continuation);
    }
}
