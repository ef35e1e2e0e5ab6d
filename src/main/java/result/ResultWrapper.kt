package result

import config.ConfigHolder

/** A config with the factory it was made by, as SerializationAdapter.apply builds it (ResultWrapper(f, DefaultFactory)). */
class ResultWrapper(val config: ConfigHolder, val factory: DefaultFactory)
