package spay.payment

/**
 * A text with links in it, as the pay-in-parts order screen shows its agreement (BnplViewBinder.kt:40-57):
 * link i is placed over spans[i]. Declared in no first-commit file.
 */
data class AnnotatedText(
    val text: String,
    val links: List<String>,
    val spans: List<TextSpan>,
) {
    /** The spans, under the name PaymentCallbackObserver reads them by (BnplPartsObserver.kt:52). */
    val linkRanges: List<TextSpan> get() = spans
}

/** Where one link of an [AnnotatedText] stands: from firstIndex to lastIndex. */
data class TextSpan(val firstIndex: Int, val lastIndex: Int) {
    /** The same bounds as PaymentCallbackObserver reads them (BnplPartsObserver.kt:54). */
    val start: Int get() = firstIndex
    val end: Int get() = lastIndex
}
