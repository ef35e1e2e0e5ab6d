package consumer

/** Takes a map of values; SerializationAdapter's accept (:65) ignores them. */
interface MapConsumer {
    fun accept(t: Map<*, *>)
}
