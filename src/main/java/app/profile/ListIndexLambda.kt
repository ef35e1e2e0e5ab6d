/*
 * Wraps a list and, when invoked with a number, reads the element at that index and returns null.
 * The id value never changes the outcome. The call's only effects are the cast, the conversion and
 * the list lookup, so it either returns null or throws.
 */
package app.profile

import kotlin.jvm.internal.Lambda

/**
 * Reads the item at the given index and returns null.
 */
class ListIndexLambda(@JvmField val id: Int, @JvmField val items: List<*>) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Ids 0 through 8 and every other id, including negative ones, run identical steps, so two
        // instances that differ only in id behave the same.
        when (id) {
            0 -> {
                // p1 must be a Number, and null or any other type makes the cast throw. toInt
                // truncates toward zero, so 2.9 reads index 2 and -0.5 reads index 0.
                val index = (p1 as Number).toInt()
                // The element is read and then discarded. An index outside 0 until items.size
                // throws IndexOutOfBoundsException before null is returned.
                items[index]
                return null
            }
            1 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            2 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            3 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            4 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            5 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            6 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            7 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            8 -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
            else -> {
                val index = (p1 as Number).toInt()
                items[index]
                return null
            }
        }
    }
}
