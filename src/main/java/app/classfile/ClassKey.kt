/*
 * Keys a Java class together with its source, with identity taken from the class alone.
 */
package app.classfile

class ClassKey(val javaClass: Class<*>, val source: JavaSource) {

    /**
     * For example, a.b.C becomes a/b/C.class.
     */
    fun classFilePath(): String = javaClass.name.replace('.', '/') + ".class"

    /**
     * Source is ignored, so the same class from two sources gives equal keys.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ClassKey) && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "ClassKey: $javaClass"
    }

}
