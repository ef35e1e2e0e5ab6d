// Stand-in for p1.f_2, a helper the shrinker outlined for enums it turned into ints (enum unboxing: a
// constant is its ordinal + 1, 0 standing for null): b gives the ordinal back, which the unboxed enums'
// hashCode (ShowPhoneNumberFragment.java:18, HandleWebViewAuthorizationWithPhoneNumber.kt:11) and `when`s use.
package p1

object f_2 {
    @JvmStatic fun b(value: Int): Int = value - 1
}
