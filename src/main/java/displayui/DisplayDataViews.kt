package displayui

import androidx.compose.runtime.Composer
import displaydata.DisplayData

/**
 * The content of each display style, as ForgotPasswordComposables kind 2 calls it with its composer. What
 * each style draws stands in no file, so each draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
object DisplayDataViews {
    @JvmStatic fun FirstStyleContent(data: DisplayData, composer: Composer, changed: Int) = Unit

    @JvmStatic fun SecondStyleContent(data: DisplayData, composer: Composer, changed: Int) = Unit

    @JvmStatic fun ThirdStyleContent(data: DisplayData, composer: Composer, changed: Int) = Unit
}
