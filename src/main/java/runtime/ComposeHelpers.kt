package runtime

import Z.n0_2
import Z.o
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import n8.e_2

object ComposeHelpers {
	@JvmField
	val SENTINEL = Any()

	@JvmField
	val EMPTY_NODE = CheckState(0, LongArray(0), arrayOfNulls<Any>(0))

	@Composable
	fun rememberKeyed(key: Int, block: e_2): KeyedLambda {
		// The holder is created once per slot; later recompositions only swap in the new block, so
		// callers keep the same object.
		val holder = remember { KeyedLambda(block, key, true) }
		holder.update(block)
		return holder
	}

	@Suppress("UNCHECKED_CAST")
	fun invokeContent(composer: o, content: Function2<*, *, *>) {
		(content as (Composer, Int) -> Unit).invoke(composer, 1)
	}

	/**
	 * Shift is three bits per slot plus one, with the slot taken modulo 10; for example, i1 = 2
	 * and i1 = 12 both shift by 7.
	 */
	fun shiftLeft(i: Int, i1: Int): Int = i shl (i1 % 10 * 3 + 1)

	// A missing scope is always compatible; an invalid scope, the same scope or one with the same anchor as well.
	fun areCompatible(scope: n0_2?, other: n0_2): Boolean =
		(scope == null) || (scope is n0_2 && (!scope.b() || scope == other || scope.c == other.c))

	fun currentThreadId(): Long {
		return Thread.currentThread().id
	}
}
