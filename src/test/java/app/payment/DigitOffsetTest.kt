package app.payment

import org.junit.Assert.assertEquals
import org.junit.Test

/** The cursor mapping of a masked phone field: typed digits against the text with the mask's characters and prefix. */
class DigitOffsetTest {
    private val mapping = DigitOffset(2, "(000) 000-00-00")

    @Test fun everyTypedPositionMapsIntoTheMaskAndBack() {
        for (typed in 0..10) {
            assertEquals(typed, mapping.transformedToOriginal(mapping.originalToTransformed(typed)))
        }
    }

    @Test fun theCursorSkipsTheMaskCharactersAndThePrefix() {
        // The prefix before the first digit; "(000) " before the fourth.
        assertEquals(2, mapping.originalToTransformed(0))
        assertEquals(6, mapping.originalToTransformed(3))
        assertEquals(9, mapping.originalToTransformed(4))
    }

    @Test fun aPositionInsideThePrefixMapsToTheStart() {
        assertEquals(0, mapping.transformedToOriginal(1))
    }
}
