package viewsupport

/** Window insets as a listener sees them (app/classfile/ServiceAdapter.kt:330-334). */
interface InsetsSnapshot {
    fun left(): Int

    fun top(): Int

    fun right(): Int
}
