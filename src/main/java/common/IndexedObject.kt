package common

/** A value known by its number, as app.device.TypedSource is built with. */
open class IndexedObject(val index: Int)
