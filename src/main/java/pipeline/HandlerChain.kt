package pipeline

/** A link of a handler chain: process() handles a request, next is the link after it (app/classfile/ServiceAdapter.kt:386-387). */
interface HandlerChain {
    val next: HandlerChain

    fun process(request: Request): Any?
}
