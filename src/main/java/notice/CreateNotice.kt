package notice

/** A notice with [message] as its text, as the effect handlers build them. */
fun createNotice(message: String): Notice = Notice(message)
