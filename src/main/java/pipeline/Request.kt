package pipeline

/** A request passed along a handler chain (app/classfile/ServiceAdapter.kt:385). */
open class Request
