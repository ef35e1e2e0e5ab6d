/*
 * Wall-clock milliseconds exposed as a function object with no arguments.
 */
package app.state2

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
