package com.google.gson

/**
 * Gson's JsonSerializationContext as R8 left it on TreeTypeAdapter's GsonContextImpl, merged into
 * app/classfile/ServiceAdapter.kt (its serialize(Object) is ServiceAdapter.toJsonTree). R8 kept no
 * member on the interface (serialize(Object, Type) unused), so none is written.
 */
interface u_2
