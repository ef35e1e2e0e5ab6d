/*
 * Maps a button index to a font scale: indices 0 to 4 give 0.6 to 1.4 in steps of 0.2 and go to
 * the fragment. Any other index leaves the screen through the router.
 */
package settings.font

import android.view.View

class FontSizeClickListener(val fontSizeFragment: FontSizeFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fun setFontScale(fontScale: Float) {
            fontSizeFragment.setFontScale(fontScale)
        }

        when (index) {
            0 -> setFontScale(0.6f)
            1 -> setFontScale(0.8f)
            2 -> setFontScale(1.0f)
            3 -> setFontScale(1.2f)
            4 -> setFontScale(1.4f)
            else -> fontSizeFragment.router.get().exit()
        }
    }
}
