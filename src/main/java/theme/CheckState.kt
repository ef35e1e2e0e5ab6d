package theme

import androidx.compose.ui.graphics.Color

/**
 * The checkout SDK's text colours, light and dark (YooColors pairs them); [primary], Typography's default text
 * colour, stands in no file as the SDK's value, so it is Unspecified: a text takes its surroundings' colour. */
class CheckState private constructor() {
    val primary: Color = Color.Unspecified

    companion object {
        val light = CheckState()
        val dark = CheckState()
    }
}
