/*
 * Holds one internal name string as a TypeDescriptor.
 */
package typedescriptors

class ClassDescriptor : TypeDescriptor {

    val internalName: String

    constructor(internalName: String) {
        this.internalName = internalName
    }
}
