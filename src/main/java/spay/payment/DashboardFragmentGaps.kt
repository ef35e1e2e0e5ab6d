// Gaps: the payment-SDK values app/dashboard/DashboardFragment.kt's modes 21-28 and its default mode map or
// filter (declared in no file), each in its plainest working form with only the members that file uses:
// h8_2.a (modes 21, 25, 28: the wrapped result), ic_2 and qd_2 (modes 22, 27: filtered by type; qd_2.a the
// name, mode 24), eh (mode 28: the cast result), If_2 (mode 23: the card count), d4_2 (the merchant name text)
// and N7_2 (the merchant data: name text and logo URL, default mode).
package spay.payment

class h8_2(val a: Any?)

class ic_2

class qd_2(val a: String?)

class eh

enum class If_2 { ONE_CARD, SEVERAL_CARDS }

data class d4_2(val text: String)

data class N7_2(val name: d4_2, val logoUrl: String?)
