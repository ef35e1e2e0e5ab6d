package ru.fp.sdk.corext

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Stand-in for Compose ui-graphics' DrawContext as R8 left it (CanvasDrawScope's drawContext; the
 * DrawTransform of app/classfile/ServiceAdapter.kt:474-568 works on it): x() is getCanvas(), y()
 * getSize() as Size's packed Long (width in the high 32 bits, height in the low), F(Long) setSize.
 * Hands on to the real DrawContext it wraps.
 */
class P6_2(val context: DrawContext) {
    fun x(): Canvas = context.canvas

    fun y(): Long = context.size.let {
        (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xffffffffL)
    }

    fun F(packedSize: Long) {
        context.size = Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt()))
    }
}
