package Ya

/**
 * The text action the password field hands its trailing icon (AuthComposeKt.kt PasswordField, remembered on the
 * field's text). No file shows more than that it captures the text, so it gives the text back.
 */
@Suppress("UNUSED_PARAMETER")
fun j_2(text: String, kind: Int): () -> String = { text }
