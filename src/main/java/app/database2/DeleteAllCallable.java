/*
 * Executes one of MainScreenPositionDao's shared statements as a Callable. call chooses the
 * statement by variant, acquires a compiled SupportSQLiteStatement from it, runs it inside a
 * transaction on the DAO's database, and then hands the statement back to its
 * SharedSQLiteStatement.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of the DAO's argument-free statements in a transaction. Variant 0 uses
 * deleteAllStatement and any other value uses deletePositionStatement. Both return Unit.
 */
public final class DeleteAllCallable implements Callable {
    public final MainScreenPositionDao dao;
    public final int variant;

    public DeleteAllCallable(MainScreenPositionDao dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        RoomDatabase db;
        SharedSQLiteStatement stmt;
        SupportSQLiteStatement sqLiteStatement;
        switch (this.variant) {
            case 0: {
                db = this.dao.database;
                stmt =  this.dao.deleteAllStatement;
                // The statement is acquired before the transaction opens, and its release sits in
                // the outer finally. It therefore goes back to the SharedSQLiteStatement even when
                // beginTransaction, execute or endTransaction throws.
                sqLiteStatement = stmt.acquire();
                try {
                    db.beginTransaction();
                    try {
                        sqLiteStatement.execute();
                        // Success is marked only after execute returns. If execute throws, the
                        // transaction stays unmarked and endTransaction rolls it back instead of
                        // committing.
                        db.setTransactionSuccessful();
                    }
                    finally {
                        db.endTransaction();
                    }
                }
                finally {
                    stmt.release(sqLiteStatement);
                }
                // A Kotlin caller expecting Unit gets Unit.INSTANCE; nothing about the execution
                // is reported back.
                return Unit.INSTANCE;
            }
            default: {
                db = this.dao.database;
                stmt =  this.dao.deletePositionStatement;
                sqLiteStatement = stmt.acquire();
                try {
                    db.beginTransaction();
                    try {
                        sqLiteStatement.execute();
                        db.setTransactionSuccessful();
                    }
                    finally {
                        db.endTransaction();
                    }
                }
                finally {
                    stmt.release(sqLiteStatement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
