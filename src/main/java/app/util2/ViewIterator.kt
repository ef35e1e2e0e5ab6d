/*
 * Iterates a source whose type is chosen by kind: ViewGroup children (0), a RingBuffer (1), an
 * object array (2), byte, int, long and short arrays yielded as unsigned values (3 to 6), a List
 * (7), and for any other kind an IndexedSource. One index cursor serves every kind; it counts up
 * from 0 except for kind 1, where it counts down. Only kind 0 supports remove.
 */
package app.util2

import android.view.ViewGroup
import buffers.RingBuffer
import kotlin.collections.List as IndexedList
import store.IndexedSource
import java.util.NoSuchElementException

class ViewIterator : MutableIterator<Any?>
{
   var index = 0

   val kind: Int
   val source: Any
   /**
    * index starts at size and counts down while next reads items[size - index], so size 3 yields
    * items[0], items[1], items[2] as index goes 3, 2, 1, and hasNext is false at 0.
    */
   constructor(list: RingBuffer)
   {
      kind = 1;
      source = list;
      index = list.size
   }
   constructor(array: Array<Any?>)
   {
      kind = 2;
      source = array
   }
   /**
    * kind must match the source's type or the casts in hasNext and next throw ClassCastException;
    * index starts at 0.
    */
   constructor(source: Any, kind: Int)
   {
      this.kind = kind;
      this.source = source;
   }
   override fun hasNext(): Boolean
   {
      return when (kind) {
         0 -> index < (source as ViewGroup).childCount
         1 -> index > 0
         2 -> index < (source as Array<*>).size
         3 -> index < (source as ByteArray).size
         4 -> index < (source as IntArray).size
         5 -> index < (source as LongArray).size
         6 -> index < (source as ShortArray).size
         7 -> index < (source as IndexedList<*>).size
         else -> index < (source as IndexedSource).itemCount()
      }
   }
   override fun next(): Any?
   {
      return when (kind) {
         // A null child raises IndexOutOfBoundsException instead of being yielded.
         0 -> (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
         1 -> (source as RingBuffer).items[(source as RingBuffer).size - index--]
         2 ->
         {
            try {
               (source as Array<Any?>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
               // Undoes the increment, so a failed read leaves index at the array size and hasNext
               // stays false.
               index--
               throw NoSuchElementException(e.message)
            }
         }
         3 ->
         {
            // Reads before incrementing and reinterprets the value as unsigned, so byte -1 yields
            // UByte 255.
            val tempIndex0 = index
            if (tempIndex0 >= (source as ByteArray).size) {
               throw NoSuchElementException(index.toString())
            } else {
               index++
               (source as ByteArray)[tempIndex0].toUByte()
            }
         }
         4 ->
         {
            val tempIndex0 = index
            if (tempIndex0 >= (source as IntArray).size) {
               throw NoSuchElementException(index.toString())
            } else {
               index++
               (source as IntArray)[tempIndex0].toUInt()
            }
         }
         5 ->
         {
            val tempIndex0 = index
            if (tempIndex0 >= (source as LongArray).size) {
               throw NoSuchElementException(index.toString())
            } else {
               index++
               (source as LongArray)[tempIndex0].toULong()
            }
         }
         6 ->
         {
            val tempIndex0 = index
            if (tempIndex0 >= (source as ShortArray).size) {
               throw NoSuchElementException(index.toString())
            } else {
               index++
               (source as ShortArray)[tempIndex0].toUShort()
            }
         }
         7 ->
         {
            // Bounds are checked through hasNext before the list is read.
            if (!hasNext()) {
               throw NoSuchElementException()
            }
            (source as IndexedList<*>).get(index++)
         }
         else -> (source as IndexedSource).itemAt(index++)
      }
   }
   override fun remove()
   {
      when(kind)
      {
         // The pre-decrement removes the child returned by the last next and steps the cursor
         // back, so the following next returns the child that shifted into that slot. Example:
         // after next returned child 2 (index now 3), remove deletes child 2 and sets index to 2,
         // where the former child 3 now sits.
         0 -> (source as ViewGroup).removeViewAt(--index)
         else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
      }
   }
}
