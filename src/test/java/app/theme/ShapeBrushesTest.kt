package app.theme

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

/** ShapeBrushes builds its two lists once and caches the shared shapes in GradientBrushes. */
@RunWith(AndroidJUnit4::class)
class ShapeBrushesTest {
    @Test
    fun buildsBothListsAndCachesTheirShapes() {
        assertEquals(7, ShapeBrushes.primaryBrushes.size)
        assertEquals(2, ShapeBrushes.secondaryBrushes.size)
        assertSame(GradientBrushes.cornerHighlight, ShapeBrushes.primaryBrushes[1])
        assertSame(GradientBrushes.secondary, ShapeBrushes.primaryBrushes[6])
    }
}
