package text

import androidx.compose.runtime.Composer

/**
 * The toString tail the shrinker pulled out of data-class toStrings (EmptyNoProviders,
 * EmptyLegacyAllRequireConfig): the builder that holds "Name(field=" gets the value and the closing
 * text.
 */
object ToStringHelper {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: String): String =
        builder.append(value).append(end).toString()

    /**
     * The remembered slot the telemetry box settings' preview (app/events/SettingsComposables, default
     * kind) reads its click handler from: the composer's value there, Composer.Empty on the first
     * composition, when the caller builds the handler and stores it. The key and the flag the first
     * commit passes show nothing more, and they go unused.
     */
    @JvmStatic
    fun rememberedLambda(key: Int, composer: Composer, flag: Boolean): Any? = composer.rememberedValue()
}
