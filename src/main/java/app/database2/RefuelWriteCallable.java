/*
 * Performs a refuel insert or update through RefuelDao's adapters, each wrapped in a transaction
 * on the DAO's database. Each path marks the transaction successful only after the write returns,
 * so an exception from the adapter rolls the transaction back and propagates out of call.
 */
package app.database2;

import app.data.RefuelEntity;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one refuel write in its own transaction. Variant 0 inserts and returns the new id, and any
 * other value updates the row and returns Unit.
 */
public final class RefuelWriteCallable implements Callable {
    public final int variant;
    public final RefuelDao dao;
    public final RefuelEntity refuel;

    public RefuelWriteCallable(RefuelDao dao, RefuelEntity refuel, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.refuel = refuel;
    }

    @Override
    public final Object call() {
        RoomDatabase db;
        switch (this.variant) {
            case 0:  {
                db =  this.dao.database;
                db.beginTransaction();
                long id;
                try {
                    // insertAndReturnId returns the rowid of the inserted row, which call returns
                    // boxed as a Long.
                    id = this.dao.insertRefuelAdapter.insertAndReturnId(this.refuel);
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                }
                return id;
            }
            default: {
                db = this.dao.database;
                db.beginTransaction();
                try {
                    FuelUpdateAdapter adapter = this.dao.updateRefuelAdapter;
                    // The adapter's statement is bound and executed directly rather than through
                    // handle, so no count of changed rows comes back. An id that matches no row
                    // changes nothing and raises no error.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, this.refuel);
                        statement.execute();
                    }
                    finally {
                        // The release has its own finally, so the pooled statement returns to the
                        // adapter even when bind or execute throws, and this happens before the
                        // transaction ends.
                        adapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                }
                finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
