/*
 * Holds the TypeDescriptor of an array's element type.
 */
package typedescriptors

class ArrayDescriptor : TypeDescriptor {

    val elementType: TypeDescriptor

    constructor(elementType: TypeDescriptor) {
        this.elementType = elementType
    }
}
