package collectors

import binary.ArgumentVisitor
import binary.ArrayVisitor

/** Collects the elements of the array argument `owner` asked for (app/classfile/ServiceAdapter.kt:239, kind 2). */
class ArrayArgumentCollector(val owner: ArgumentVisitor, val kind: Int) : ArrayVisitor {
    val elements = ArrayList<Any?>()
}
