package result

import java.io.Serializable

/**
 * Receives a result code with its payload; app/support/AuthFlowFactory implements it. A gap, declared in
 * no file of the first commit; only the member overridden is written.
 */
interface ResultCallback {
    fun onResult(code: Int, serializable: Serializable)
}
