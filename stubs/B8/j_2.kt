// Stand-in for B8.j_2, kotlin's Function1 under its shrunk name as lowered Kotlin bodies type their one-argument
// callbacks (an intent acceptor, a value-change handler).
package B8

typealias j_2 = Function1<Any?, Any?>
