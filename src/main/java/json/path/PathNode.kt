/*
 * Models one step of a JSON path: a root, an array element or an object member, told apart by
 * type, with mode choosing how toString renders the step. Subclasses supply the value, key and
 * parent and carry out evaluate. This class provides the type tests, the type names and the
 * rendering. In mode 0 a node prints as a path segment, in mode 1 as its class simple name, and
 * otherwise through Object.toString.
 */
package json.path

import app.launcher.EmailEnterContent
import app.launcher.StartLaunchAction
import app.listener.EmailConfirmInteractor
import audio.CallAudio
import common.CharEscapes
import json.node.ContextNode

abstract class PathNode {

    /**
     * Selects the toString format: 0 for a path segment, 1 for the class simple name, and any
     * other value for Object.toString.
     */
    var mode = 0

    var type: Int = 0   // 0 - root, 1 - Array, 2 - Object

    var index = 0    // array element index

    constructor() {
        mode = 0
    }

    constructor(type: Int, index: Int, mode: Int, tag: Byte) {
        this.mode = mode
        this.type = type
        this.index = index
    }

    // bit 0 of defaultsMask resets type to 0, bit 1 resets index to 0
    constructor(type: Int, index: Int, defaultsMask: Int) : this(
        if ((defaultsMask and 1) != 0) 0 else type,
        if ((defaultsMask and 2) != 0) 0 else index,
        1,
        0.toByte()
    )

    /**
     * Sets index to -1, so an array node built this way prints as [0] until a real index is
     * assigned.
     */
    constructor(type: Int) {
        this.mode = 0
        this.type = type
        this.index = -1
    }

    /**
     * Copies only type and index; mode goes back to 0 whatever value other had.
     */
    constructor(other: PathNode) {
        mode = 0
        type = other.type
        index = other.index
    }

    abstract val value: Any?

    abstract fun setValue(value: Any?)

    abstract val key: String?

    abstract val parent: PathNode?

    abstract fun evaluate(
        mat: EmailConfirmInteractor,
        email: EmailEnterContent,
        utilStartItemsManagement: StartLaunchAction,
        out: CallAudio
    )

    val isRoot: Boolean get() = type == 0

    val isArray: Boolean get() = type == 1

    val isObject: Boolean get() = type == 2

    val typeName: String
        get() = when (type) {
            0 -> "root"
            1 -> "Array"
            2 -> "Object"
            else -> "?"
        }


    override fun toString(): String =
        when (mode) {
            0 -> {
                val sb = StringBuilder(64)
                when (type) {
                    0 -> sb.append("/")
                    1 -> sb.append('[').append(if (index >= 0) index else 0).append(']')
                    else -> {
                        sb.append('{')
                        val key = this.key
                        if (key != null) {
                            sb.append('"')
                            val escapes = CharEscapes.outputEscapes
                            val escapeCount = escapes.size
                            for (ch in key) {
                                val code = ch.code
                                // A character gets a backslash only when its code lies inside the
                                // escape table and its entry is non-zero; every other character,
                                // including any beyond the table, is copied as is. A negative
                                // entry builds a u00 escape from hexChars at the code's high and
                                // low nibbles, for example indices 1 and 15 for code 0x1F. A
                                // positive entry is appended as a char.
                                if (code < escapeCount && escapes[code] != 0) {
                                    sb.append('\\')
                                    val escape = escapes[code]
                                    if (escape < 0) {
                                        // generic \u00XX escape
                                        sb.append("u00")
                                        val hex = CharEscapes.hexChars
                                        sb.append(hex[code shr 4])
                                        sb.append(hex[code and 0xf])
                                    } else {
                                        sb.append(escape.toChar())
                                    }
                                } else {
                                    sb.append(ch)
                                }
                            }
                            sb.append('"')
                        } else {
                            // An object node without a key prints as {?}.
                            sb.append('?')
                        }
                        sb.append('}')
                    }
                }
                sb.toString()
            }
            // Anonymous classes have no simple name, so they print as an empty string.
            1 -> this::class.simpleName ?: ""
            else -> super.toString()
        }

    companion object {
        @JvmStatic
        fun createRoot() : ContextNode = ContextNode(0, 1, 2, 0.toByte())

        @JvmStatic
        fun endOf(node: PathNode) : ContextNode = ContextNode(node.index+node.type, 1, 2, 0.toByte())
    }
}
