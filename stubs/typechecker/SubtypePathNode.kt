// Stand-in for typechecker.SubtypePathNode and typechecker.TypeCheckerUtils of app/util/ComposeUtils.kt. kotlin-reflect
// holds both as file-private members of kotlin.reflect.jvm.internal.impl.types.checker (utils.kt: the class
// SubtypePathNode(type, previous) and TypeConstructor.debugInfo()), which no other package may reach (javap: the class
// is package-private, debugInfo private), so they are written here in their plainest form: the path node of the
// breadth-first supertype search, and the text the search's assertion prints about a type constructor.
package typechecker

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

class SubtypePathNode(val type: KotlinType, val previous: SubtypePathNode?)

object TypeCheckerUtils {
    @JvmStatic
    fun debugInfo(constructor: TypeConstructor): String = buildString {
        append("type: ").append(constructor).append('\n')
        append("hashCode: ").append(constructor.hashCode()).append('\n')
        append("javaClass: ").append(constructor.javaClass.canonicalName).append('\n')
        var declaration: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor? = constructor.declarationDescriptor
        while (declaration != null) {
            append("fqName: ").append(declaration).append('\n')
            append("javaClass: ").append(declaration.javaClass.canonicalName).append('\n')
            declaration = declaration.containingDeclaration
        }
    }
}
