package spay.payment

import org.jsoup.nodes.Document

/** A gap written from SpayConverter.responseBodyConvert: the parsed response page. */
class PaySdkResponse(val document: Document)
