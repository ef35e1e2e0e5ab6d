/*
 * Forwards the given padding and the fixed showContent flag to the fragment's Content composable
 * when applied.
 */
package app.carbrand

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class BrandContentLambda(
    private val fragment: BrandFragment,
    private val showContent: Boolean
) {
    @Composable
    fun apply(paddingValues: PaddingValues) {
        fragment.Content(showContent, paddingValues)
    }

}
