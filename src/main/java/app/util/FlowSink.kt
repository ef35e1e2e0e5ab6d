package app.util

/**
 * The headers of a [NetworkResponse]; the response only carries them.
 */
class FlowSink
