/*
 * An email and password pair whose toString prints both under the label Entry.
 */
package pelrozo

data class Credentials(val email: String, val password: String) {
    override fun toString(): String = "Entry(email=$email, password=$password)"
}
