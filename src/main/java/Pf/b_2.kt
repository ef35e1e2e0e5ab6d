// Gap: the sign-in SDK's error notice as app/auth/ActionRunner.kt kind 6 builds it (declared in no file): the
// text of the failure, sent to the screen's notice channel (X9.n_2, kotlinx's Channel) when no browser can
// open the link.
package Pf

class b_2(@JvmField val a: String)
