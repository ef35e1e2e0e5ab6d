package values

/** What html.ConversionFunction's last kind reads a value from. */
interface ValueSource {
    fun get(): Any?
}
