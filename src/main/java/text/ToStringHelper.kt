package text

/**
 * The toString tail the shrinker pulled out of data-class toStrings (EmptyNoProviders,
 * EmptyLegacyAllRequireConfig): the builder that holds "Name(field=" gets the value and the closing
 * text.
 */
object ToStringHelper {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: String): String =
        builder.append(value).append(end).toString()
}
