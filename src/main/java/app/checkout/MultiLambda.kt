/*
 * Runs one of many zero-argument bodies on [target], chosen by [id]. The ids include owner
 * producers and lazy wrappers around them, an error log, a choice between two alpha values,
 * grouping entries into a multimap and resuming a frame awaiter under a lock. Others give an input
 * method manager, an input connection, an empty array or a shader, check a held value, and drain
 * invalidated scope sets. Each call casts target to the type its id expects, so an id paired with
 * a target of the wrong type throws ClassCastException.
 */
package app.checkout

import V.E_2
import Z.N_2
import Z.O_2
import Z.V_2
import Z.g0_2
import Z.o
import Z.o0_2
import Z.t0_2
import android.graphics.Shader
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.logging.LogMessages
import b1.C_2
import java.util.concurrent.CancellationException
import app.coroutines2.s_2
import app.coroutines2.t_2
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import s.I_2

/**
 * Zero-argument lambdas grouped into one class; [id] selects the body that runs on [target].
 */
class MultiLambda(val target: Any?, val id: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Binds the composer as target with id 14 and does not store value; invoking the result throws
     * NullPointerException.
     */
    constructor(composer: o, value: V_2) : this(composer, 14)

    override fun invoke(): Any? {
        return when (id) {
            // owner producers hand back the captured screen
            0, 3, 5, 8, 10, 12, 17, 22, 26 -> target
            // lazy owners resolve their producer
            1, 4, 6, 9, 11, 13, 18, 23, 27 -> (target as MultiLambda).invoke()
            2 -> {
                Log.e("", LogMessages.format("Could not prepare data"), target as Throwable)
                Unit
            }
            // Any value of 1.0 or more gives full alpha; for example 0.5 gives 0.3.
            7 -> if ((target as E_2).invoke() >= 1.0f) 1.0f else 0.3f
            14 -> throw NullPointerException()
            15 -> {
                // Groups entries by key: the first value for a key is stored as is, a second one
                // turns the slot into an s.E_2 of capacity 2 holding both, and later ones are
                // appended to that list; entries A1, A2 and B give the key A a list of A1 and A2,
                // and B the entry itself.
                val source = target as g0_2
                val size = source.a.size
                val map = I_2(size)
                val entries = source.a
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as O_2
                    var value: Any = entry
                    val data = entry.b
                    val key = entry.a
                    // An entry with non-null data is keyed by the pair of key and data, so equal
                    // keys with different data land in separate slots.
                    val mapKey: Any = if (data != null) N_2(key, entry.b) else key
                    val slot = map.f(mapKey)
                    // a negative slot marks a key that is not in the map yet
                    val isNew = slot < 0
                    val existing: Any? = if (isNew) null else map.c[slot]
                    if (existing != null) {
                        if (existing is s.E_2) {
                            existing.a(value)
                            value = existing
                        } else {
                            val list = s.E_2(2)
                            list.a(existing)
                            list.a(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        // The inverted negative slot is the free index where the new key and its
                        // value are written.
                        val insertAt = slot.inv()
                        map.b[insertAt] = mapKey
                        map.c[insertAt] = value
                    } else {
                        map.c[slot] = value
                    }
                }
                b0.a_2(map)
            }
            16 -> {
                val recomposer = target as t0_2
                // The pending continuation is taken and the shutdown state checked under the lock
                // on recomposer.b; if the state is ShuttingDown or lower, the caller gets a
                // CancellationException whose cause is recomposer.d.
                val continuation = synchronized(recomposer.b) {
                    val pending = recomposer.u()
                    if ((recomposer.t.value as o0_2) <= o0_2.ShuttingDown) {
                        val cause = recomposer.d
                        val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(cause)
                        throw error
                    }
                    pending
                }
                // The continuation is resumed only after the lock is released, and only when one
                // was pending.
                if (continuation != null) {
                    continuation.resume(Unit)
                }
                Unit
            }
            19 -> ((target as va.d_2).b as View).context
                .getSystemService("input_method") as InputMethodManager
            // The false argument makes the connection not a full editor.
            20 -> BaseInputConnection((target as C_2).a, false)
            // The new array has the same length as the source array, with every element null.
            21 -> arrayOfNulls<b3.c_2>((target as Array<Y9.h_2>).size)
            24 -> {
                (target as c.c_2).f(true)
                Unit
            }
            25 -> {
                val brush = target as g1.d_2
                var shader: Shader? = null
                // A shader is built only when the packed size differs from this constant and
                // s0.d_2.e returns false for it; otherwise null is returned.
                if ((brush.c.value as s0.d_2).a != 9205357640488583168L) {
                    val size = brush.c
                    if (!s0.d_2.e((size.value as s0.d_2).a)) {
                        val packedSize = (size.value as s0.d_2).a
                        shader = brush.a.b(packedSize)
                    }
                }
                shader
            }
            28 -> {
                val holder = target as j0.b_2
                val owner = holder.a
                val value = holder.d
                // A null held value fails here, before owner.z is called.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                owner.z(holder, value)
            }
            else -> {
                val observer = target as t_2
                // The drain repeats for as long as t_2.a(observer) returns true after a pass.
                do {
                    synchronized(observer.g) {
                        // The flag is set while the lock is held, so only a nested call on the
                        // same thread can find it set, and such a call skips the drain.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val content = scopeMaps.a
                                val size = scopeMaps.c
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as s_2
                                    val invalidated = scopeMap.g
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    // Metadata is scanned in 8-byte words; with three words
                                    // lastGroup is 1.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // skip groups without any occupied slot
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Every group before the last scans 8 slots, while
                                                // the last scans 7, because the inverted difference
                                                // has its sign bit set only when group equals
                                                // lastGroup.
                                                val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotsInGroup) {
                                                    // A byte below 128 marks an occupied slot, and its
                                                    // element sits at group times 8 plus slot; group 1,
                                                    // slot 2 reads element 10.
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(group shl 3) + slot]
                                                        scopeMap.a.invoke(element)
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotsInGroup != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The set is cleared only after all its elements were handed
                                    // to scopeMap.a.
                                    invalidated.b()
                                }
                            } finally {
                                // Resetting in finally lets a later pass run even if a callback
                                // threw.
                                observer.c = false
                            }
                        }
                    }
                } while (t_2.a(observer))
                Unit
            }
        }
    }
}
