/*
 * Wraps one JavaElement so it can be passed as a JavaElementRef.
 */
package app.classfile

class JavaElementHolder(val javaElement: JavaElement) : JavaElementRef {
    override fun toString(): String = "JavaElementHolder: $javaElement"
}
