package result

/** The factory SerializationAdapter.apply stamps on every wrapped config; no member of it is called. */
object DefaultFactory
