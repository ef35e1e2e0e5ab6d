// Stand-in for Z.S, compose-runtime's class of Composer.Empty (the anonymous object that marks an empty slot;
// Z.k_2.a holds it) as the lowered bodies type it: the runtime types that value as Any.
package Z

typealias S = Any
