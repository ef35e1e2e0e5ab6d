package pipeline

/** Handles a request (app/classfile/ServiceAdapter.kt:385). */
interface RequestHandler {
    fun handle(promise: Request): Any?
}
