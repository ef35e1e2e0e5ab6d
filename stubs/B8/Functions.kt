// Stand-ins for kotlin's function interfaces under their shrunk names (package B8), as app/flow3/ActionReducer.kt
// names them: j_2 is Function1, m_2 Function2 (ActionReducer implements it: invoke(p1, p2)).
package B8

typealias j_2 = Function1<Any?, Any?>

typealias m_2 = Function2<Any?, Any?, Any?>
