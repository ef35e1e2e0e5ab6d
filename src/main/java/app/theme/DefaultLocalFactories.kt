package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Gap: the singleton factory DefaultLocalValues.java:5 hands J0.o; no file calls a member of it, so it has none.
 */
object DensityDefaults

/**
 * Gap: the singleton factory DefaultLocalValues.java:6 hands J0.l0_2 as DeviceSerializer.DEFAULT; no file calls a
 * member of it, so it has none.
 */
class DeviceSerializer private constructor() {
    companion object {
        @JvmField
        val DEFAULT = DeviceSerializer()
    }
}

/**
 * Gap: the factories of DefaultLocalValues.java:12-14. DEFAULT is the default of its text-style composition
 * local, INITIAL goes to a lazy whose result is dropped; both give the plain TextStyle, as no line names another.
 */
enum class InstallerInfo : () -> TextStyle {
    INITIAL,
    DEFAULT;

    override fun invoke(): TextStyle = TextStyle.Default
}
