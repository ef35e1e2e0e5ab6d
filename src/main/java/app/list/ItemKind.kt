package app.list

/**
 * The sort of row a [ListItem] is, by number. Rows of different kinds are never taken for the
 * same row, even when their ids agree (a title and a toggle may both carry the id of one setting).
 */
open class ItemKind(val code: Int) {
    override fun equals(other: Any?): Boolean = other is ItemKind && other.code == code

    override fun hashCode(): Int = code

    override fun toString(): String = "ItemKind($code)"
}

/**
 * The kinds the list screens share. The object itself is the plain kind, which is what the Java
 * rows return as `ItemKinds.INSTANCE`; screens with rows of their own number them apart (the
 * wallpaper rows are 17 and 18).
 */
object ItemKinds : ItemKind(0) {
    @JvmField
    val DEFAULT: ItemKind = this

    /** Rows of the settings screens. */
    @JvmField
    val setting: ItemKind = ItemKind(1)

    @JvmField
    val PRODUCT: ItemKind = ItemKind(2)

    @JvmField
    val APPLICATION: ItemKind = ItemKind(3)
}
