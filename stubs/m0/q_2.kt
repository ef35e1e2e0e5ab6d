// Gap: m0.q_2, an interface under R8's name that no jar holds (compose 1.7.6 has no class of this name), so this
// program's own; app/flow2/IndexedItemKey.java:6 implements it and nothing calls a member, so it has none.
package m0

interface q_2
