package cleanup

/**
 * Something that can drop what it holds; app/support/AuthFlowFactory implements it. A gap, declared in no
 * file of the first commit; only the member overridden is written.
 */
interface Clearable {
    fun clear()
}
