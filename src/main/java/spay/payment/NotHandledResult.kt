package spay.payment

/** A gap written from SpayConverter.runInterceptors (:41): the result when no interceptor handles the activity. */
class NotHandledResult
