package app.database2;

import android.os.CancellationSignal;

import app.composables.ComposeUtilsKt;
import app.composables.PositionInsertionAdapter;
import app.composables.PositionQueryCallable;
import app.composables.PositionUpdateAdapter;
import app.composables.SharedStatement;
import app.database.RoomSqlQuery;

import ru.cyleno.vaglauncher.core.db.LauncherDatabase_Impl;

/**
 * Data access for `main_screen_position`. Both delete statements run through DeleteAllCallable.
 */
public final class MainScreenPositionDao {
    public final PositionInsertionAdapter positionInsertionAdapter;

    public final SharedStatement deleteAllStatement;

    public final LauncherDatabase_Impl database;

    public final SharedStatement deletePositionStatement;

    public MainScreenPositionDao(LauncherDatabase_Impl database) {
        super();
        this.database = database;
        this.positionInsertionAdapter = new PositionInsertionAdapter(database, 9);
        new PositionUpdateAdapter(database, 2);
        this.deleteAllStatement = new SharedStatement(database, 26);
        this.deletePositionStatement = new SharedStatement(database, 27);
    }

    public final Object getAllPositions(t8.c_2 continuation) {
        // The query takes no arguments. Rows come back sorted by `ordering`, and rows with equal
        // ordering have no guaranteed order.
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "select * from main_screen_position order by ordering");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return ComposeUtilsKt.performCancellable(this.database, false, cancellationSignal, new PositionQueryCallable(4, this, query), continuation);
    }
}
