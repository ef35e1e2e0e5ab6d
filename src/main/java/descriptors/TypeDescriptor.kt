package descriptors

/** The type a cached value belongs to (app/classfile/ServiceAdapter.kt:339). */
class TypeDescriptor(val name: String)
