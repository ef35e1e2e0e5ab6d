package result

import config.ConfigHolder

/** Wraps a config into a [ResultWrapper]; SerializationAdapter is the one implementation (its apply, :56). */
interface ResultFactory {
    fun apply(f: ConfigHolder): ResultWrapper
}
