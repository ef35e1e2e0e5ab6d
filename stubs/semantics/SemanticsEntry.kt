// Stand-ins for the semantics.* names of app/util/ComposeUtils.kt (setCollectionItemInfo and
// hasNonZeroHorizontalSpace, its copy of compose-ui's accessibility collection-item code). Each hands on to
// compose-ui's own member: SemanticsEntry is a view of androidx.compose.ui.semantics.SemanticsNode (boundsInRoot,
// config, parent, layoutNode.placeOrder; childrenOf(defaults, parent) is SemanticsNode.getChildren's $default call
// with mask 4, the third flag defaulted and the two passed ones, which that call does not show, false);
// config().props[key] / contains is SemanticsConfiguration.getOrElseNullable / contains; SemanticsKeys are
// SemanticsProperties' keys.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package semantics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemanticsKeys {
    @JvmField val COLLECTION_ITEM_INFO = SemanticsProperties.CollectionItemInfo
    @JvmField val SELECTABLE_GROUP = SemanticsProperties.SelectableGroup
    @JvmField val COLLECTION_INFO = SemanticsProperties.CollectionInfo
    @JvmField val SELECTED = SemanticsProperties.Selected
}

class SemanticsEntry(val node: SemanticsNode) {
    fun boundsInRoot(): Rect = node.boundsInRoot

    fun config(): Config = Config(node.config)

    fun parent(): SemanticsEntry? = node.parent?.let { SemanticsEntry(it) }

    val layoutNode: LayoutRef
        get() = LayoutRef(node.layoutNode)

    class Config(configuration: SemanticsConfiguration) {
        @JvmField val props = Props(configuration)
    }

    class Props(private val configuration: SemanticsConfiguration) {
        operator fun get(key: SemanticsPropertyKey<*>): Any? =
            configuration.getOrElseNullable(key as SemanticsPropertyKey<Any?>) { null }

        operator fun contains(key: SemanticsPropertyKey<*>): Boolean = configuration.contains(key)
    }

    class LayoutRef internal constructor(private val layoutNode: LayoutNode) {
        fun placeOrder(): Int = layoutNode.placeOrder
    }

    companion object {
        @JvmStatic
        fun childrenOf(defaults: Int, parent: SemanticsEntry): List<SemanticsEntry> =
            parent.node.getChildren(false, false).map { SemanticsEntry(it) }
    }
}
