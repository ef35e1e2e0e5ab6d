// Stand-in for M.q_2, compose-runtime-saveable's Saver (the rememberSaveable copy's saver type).
package M

typealias q_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>

/**
 * M.q_2(21) (app/di/DependencyProvider.kt:48, its one use): the same R8-merged class built with kind 21 and
 * no capture, which is no compose Saver (runtime-saveable's one Saver class with a constructor is
 * SaverKt$Saver$1(save, restore), kind 18). Kind 21's body stands in no file and no file calls a member of
 * the value or reads it, so it is a plain object with none.
 */
@Suppress("UNUSED_PARAMETER")
fun q_2(kind: Int): Any = Any()
