package app.ui.helpers

import android.database.MatrixCursor
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UiHelpersTest {

    @Test
    fun aFrameResumedWithAFailureRethrowsItsException() {
        val cause = IllegalStateException("adapter gone")
        val thrown = assertThrows(IllegalStateException::class.java) {
            UiHelpers.throwIfFailure(UiHelpers.wrapFailure(cause))
        }
        assertSame(cause, thrown)
        // a plain value passes
        UiHelpers.throwOnFailure("value")
        UiHelpers.throwIfFailure(null)
    }

    @Test
    fun columnIndexIsFoundByNameAndAMissingColumnIsNamed() {
        MatrixCursor(arrayOf("latitude", "longitude")).use { cursor ->
            assertEquals(1, UiHelpers.requireColumnIndex(cursor, "longitude"))
            val error = assertThrows(IllegalArgumentException::class.java) {
                UiHelpers.requireColumnIndex(cursor, "power_reserve")
            }
            assertTrue(error.message!!.contains("power_reserve"))
        }
    }
}
