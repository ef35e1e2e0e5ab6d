package binary

import constants.ClassLiteral
import names.ClassIdentifier
import names.Identifier

/** Visits the arguments of an annotation read from a class file (app/classfile/ServiceAdapter.kt's visit* members). */
interface ArgumentVisitor {
    fun visit(name: Identifier, value: Any?)

    fun visitClassLiteral(name: Identifier, value: ClassLiteral)

    fun visitEnum(name: Identifier, enumClass: ClassIdentifier, entry: Identifier)

    fun visitAnnotation(name: ClassIdentifier, classId: Identifier): ArgumentVisitor?

    fun visitArray(name: Identifier): ArrayVisitor?

    fun visitEnd()
}
