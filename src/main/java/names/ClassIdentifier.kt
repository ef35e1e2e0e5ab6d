package names

/** A class's name as read from a class file (app/classfile/ServiceAdapter.kt:103, :257). */
class ClassIdentifier(val name: String)
