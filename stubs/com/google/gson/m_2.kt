package com.google.gson

/**
 * Gson's JsonDeserializationContext as R8 left it on TreeTypeAdapter's GsonContextImpl, merged into
 * app/classfile/ServiceAdapter.kt (its deserialize(JsonElement, Type) is ServiceAdapter.fromJsonTree).
 * R8 kept no member on the interface, so none is written.
 */
interface m_2
