/*
 * Writes the session name into preferences under the shared session key.
 */
package session3

import androidx.datastore.preferences.core.MutablePreferences

class SessionIdWriter(
    private val sessionName: String
) {
    suspend operator fun invoke(pair: MutablePreferences) {
        // An existing value under this key is overwritten.
        pair[CapabilityContinuation.sessionKey] = sessionName
    }
}
