package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.graphics.Bitmap

/** Bitmap helpers: i(bitmap) is the bytes it takes (app/classfile/ServiceAdapter.kt:246). */
object b_2 {
    @JvmStatic
    fun i(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
