package Qa

/** A gap written from SpayConverter's companion (`Qa.b_2(2)`): retrofit 2.11.0 has no class taking one int. */
class b_2(val kind: Int)
