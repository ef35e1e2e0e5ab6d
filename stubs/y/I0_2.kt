// Gap: y.I0_2, a class under R8's name that no jar holds (compose-foundation 1.7.6 has no class of this name), so
// this program's own; app/flow2/IndexedItemKey.java:7 only keeps one as its state and calls no member.
package y

class I0_2
