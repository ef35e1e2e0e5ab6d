package com.google.gson.internal.bind

import com.google.gson.Gson

/** Gson's package-private TreeTypeAdapter.gson under R8's name `c` (app/classfile/ServiceAdapter.kt:396, :416); hands on to the real field. */
val TreeTypeAdapter<*>.c: Gson get() = gson
