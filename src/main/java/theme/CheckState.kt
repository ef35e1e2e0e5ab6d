package theme

/**
 * The checkout SDK's text colour set for the light and the dark theme (theme/YooColors.kt pairs
 * [light] and [dark] with its tables). No built file reads a colour of it, so it holds none of its own
 * (theme/Typography.kt, which reads light.primary, stays out: that value stands in no file).
 */
class CheckState private constructor() {
    companion object {
        val light = CheckState()
        val dark = CheckState()
    }
}
