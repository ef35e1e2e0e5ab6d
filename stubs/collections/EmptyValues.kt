package collections

/** Stand-in for kotlin-stdlib's EmptyList object (internal, its INSTANCE), as app/classfile/ServiceAdapter.kt:117 reads it: hands on to emptyList(). */
object EmptyValues {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
