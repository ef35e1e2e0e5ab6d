package t3

/** A gap written from SpayConverter (:20), which implements it and overrides nothing of it. */
interface h_2
