/*
 * Describes one running process by name, id, importance and default-process flag.
 */
package session3

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
