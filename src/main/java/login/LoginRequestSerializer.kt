package login

/** What html.ConversionFunction's kind 2 maps a value through: the object that serializes itself. */
interface LoginRequestSerializer {
    fun serialize(): Any?
}
