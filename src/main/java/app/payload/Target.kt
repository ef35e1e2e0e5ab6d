package app.payload

/**
 * What a [app.holder.PayloadHolder]'s arguments are meant for; the holder only carries it.
 */
class Target
