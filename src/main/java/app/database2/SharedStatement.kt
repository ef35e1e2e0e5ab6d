package app.database2

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The DAOs' reusable write statements, one SQL text per kind (the numbers the DAOs construct them
 * with). Values are bound by the caller; a kind no DAO builds has no statement.
 */
class SharedStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String = when (kind) {
        20 -> "DELETE FROM custom_page WHERE id = ?"
        21 -> "DELETE FROM custom_page_block WHERE page_id = ? AND panel_index = ?"
        // Setting a default fuel clears the flag on every other fuel first.
        22 -> "UPDATE fuel SET is_default = 0 WHERE id != ?"
        23 -> "UPDATE fuel SET is_default = 1 WHERE id = ?"
        // Fuels are only marked removed: refuels keep pointing at them.
        24 -> "UPDATE fuel SET removed = 1, removed_at = ?, is_default = 0 WHERE id = ?"
        25 -> "DELETE FROM refuel WHERE id = ?"
        26 -> "DELETE FROM main_screen_position"
        27 -> "DELETE FROM main_screen_position WHERE name = ?"
        else -> throw IllegalArgumentException("No statement of kind $kind")
    }
}
