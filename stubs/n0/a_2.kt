// Stand-in for n0.a_2, a helper the shrinker outlined from Kotlin's generated data-class toString: s
// starts the StringBuilder with five strings. z gives the name of an enum the shrinker turned into an int
// (ordinal + 1, 0 for null; see p1.f_2): the enum's constant names stand in no file, so the plainest form
// gives the unboxed value itself (ShowPhoneNumberFragment.java:24, HandleWebViewAuthorizationWithPhoneNumber.kt:15).
// v(hash, composer, hash, setter) is the lowered Layout's
// compound-key step (Updater.set of SetCompositeKeyHash once the hash changed): it stores the hash and
// applies the setter. u is kotlin's listOf(element) (app/flow3/ActionReducer.kt: the one source a reducer branch
// that keeps its state hands back).
package n0

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic fun s(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

    @JvmStatic fun <T> u(element: T): List<T> = listOf(element)

    @JvmStatic fun z(value: Int): String = if (value == 0) "null" else value.toString()

    @JvmStatic fun v(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
