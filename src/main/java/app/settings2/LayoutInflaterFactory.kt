/*
 * Supplies a LayoutInflater for a parent ViewGroup, built from that parent's context; every mode,
 * including those of the three shared instances with modes 0, 1 and 2, yields the same kind of
 * inflater.
 */
package app.settings2

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

class LayoutInflaterFactory(arity: Int, private val items: Int) :
    Lambda<LayoutInflater>(arity), (ViewGroup) -> LayoutInflater {

    override fun invoke(value: ViewGroup): LayoutInflater {
        return when (items) {
            0 -> LayoutInflater.from(value.context)
            1 -> LayoutInflater.from(value.context)
            else -> LayoutInflater.from(value.context)
        }
    }

    companion object {
        val FIRST_INFLATER = LayoutInflaterFactory(1, 0)
        val SECOND_INFLATER = LayoutInflaterFactory(1, 1)
        val THIRD_INFLATER = LayoutInflaterFactory(1, 2)
    }
}
