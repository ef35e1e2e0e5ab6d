package animation

/** A vector of float components (app/classfile/ServiceAdapter.kt:549-550: its size and each component). */
interface FloatVector {
    fun size(): Int

    fun get(index: Int): Float
}
