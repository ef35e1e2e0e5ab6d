package service

/**
 * Something that can be shut down; app/support/AuthFlowFactory implements it. A gap, declared in no file
 * of the first commit; only the member overridden is written.
 */
interface Shutdownable {
    fun shutdown()
}
