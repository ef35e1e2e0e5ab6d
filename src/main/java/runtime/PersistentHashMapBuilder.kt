/*
 * Lets a persistent hash map be edited like an ordinary mutable map, then turned back into a
 * persistent map with build(). Every lookup and edit goes through the trie held in root, starting
 * from the key's hashCode at shift 0. put and removeKey return whatever oldValue holds after the
 * node call, and they reset it to null first.
 */
package runtime

import Z.V0_2
import Z.k0_2
import e0.c_2
import e0.f_2
import e0.h_2
import e0.k_2
import g0.a_2
import g0.b_2

internal class PersistentHashMapBuilder(var hashMap: PersistentHashMap) : AbstractMutableMap<k0_2, V0_2>() {
	var oldValue: V0_2? = null
	var modCount = 0
	var ownership = b_2()
	var root: k_2<k0_2, V0_2> = hashMap.a
	override var size: Int = hashMap.b

	fun build(): PersistentHashMap {
		var map = hashMap
		// An unchanged root gives back the cached map. Otherwise a new map is made and a new
		// ownership value is taken, so later edits don't run under the old owner.
		if (root !== map.a) {
			ownership = b_2()
			map = PersistentHashMap(root, this.size)
		}
		hashMap = map
		return map
	}

	fun hasKey(key: k0_2?): Boolean =
		root.d(key.hashCode(), 0, key)

	override fun containsKey(key: k0_2): Boolean =
		hasKey(key)

	override fun containsValue(value: V0_2): Boolean {
		return super.containsValue(value)
	}

	fun findValue(key: k0_2?): V0_2? =
		root.g(key.hashCode(), 0, key)

	override fun get(key: k0_2): V0_2? =
		findValue(key)

	override fun getOrDefault(key: k0_2, defaultValue: V0_2): V0_2 =
		super.getOrDefault(key, defaultValue)

	fun removeKey(key: k0_2?): V0_2? {
		oldValue = null
		val node = root.n(key.hashCode(), key, 0, this)
		// A null result means nothing is left, so the shared empty node k_2.e takes its place.
		root = node ?: k_2.e
		return oldValue
	}

	override fun remove(key: k0_2): V0_2? =
		removeKey(key)

	override fun clear() {
		root = k_2.e
		updateSize(0)
	}

	override fun put(key: k0_2, value: V0_2): V0_2? {
		oldValue = null
		root = root.l(key.hashCode(), key, value, 0, this)
		return oldValue
	}

	@Suppress("UNCHECKED_CAST")
	override fun putAll(from: Map<out k0_2, V0_2>) {
		// Persistent maps and builders are merged node by node instead of entry by entry.
		var other: c_2<*, *>? = from as? c_2<*, *>
		if (other == null) {
			val builder = from as? PersistentHashMapBuilder
			if (builder != null) {
				other = builder.build()
			}
		}
		if (other != null) {
			val counter = a_2()
			counter.a = 0
			val oldSize = size
			root = root.m(other.a as k_2<k0_2, V0_2>, 0, counter, this)
			// counter.a counts the keys both maps hold. For example, 3 entries merged with 2, 1 of
			// them shared, gives 4.
			val newSize = other.b + oldSize - counter.a
			if (oldSize != newSize) {
				updateSize(newSize)
				return
			}
			return
		}
		// Any other kind of map falls back to putting its entries one by one.
		super.putAll(from)
	}

	override val entries: MutableSet<MutableMap.MutableEntry<k0_2, V0_2>>
		get() = f_2(0, this)

	override val keys: MutableSet<k0_2>
		get() = f_2(1, this)

	override val values: MutableCollection<V0_2>
		get() = h_2(this, 0)

	fun updateSize(newSize: Int) {
		this.size = newSize
		modCount++
	}

	override fun remove(key: k0_2, value: V0_2): Boolean {
		val oldSize = size
		val node = root.o(key.hashCode(), key, value, 0, this)
		root = node ?: k_2.e
		// Success shows only as a change in size during the node call.
		return oldSize != size
	}
}
