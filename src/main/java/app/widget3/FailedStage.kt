/*
 * Tags an UpdateStage with a stage string, and toString labels it Failed.
 */
package app.widget3

data class FailedStage(
    val stage: String,
) : UpdateStage {
    override fun toString(): String = "Failed(stage=$stage)"
}
