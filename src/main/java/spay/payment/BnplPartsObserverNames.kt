package spay.payment

/**
 * The names the pay-in-parts order screen's second renderer, PaymentCallbackObserver (BnplPartsObserver.kt),
 * gives the things BnplViewBinder names otherwise. Declared in no first-commit file; each is the same thing:
 * the commission message is a [PaymentTitleText] resolved by [AmountFormatter.format] (BnplPartsObserver.kt:33-35,
 * as BnplViewBinder.kt:31-35), the schedule's list the [ItemsAdapter] (:40, as :62), the agreement text an
 * [AnnotatedText] whose link ranges are its spans (:47-56, as :40-50), each link a [LinkSpan].
 */
typealias StringResource = PaymentTitleText

object TextResources {
    fun resolve(text: PaymentTitleText, context: android.content.Context): String = AmountFormatter.format(text, context)
}

/** The schedule's adapter over the rows PaymentCallbackObserver is handed untyped (BnplPartsObserver.kt:39-40). */
internal fun BnplPaymentsAdapter(payments: List<*>): ItemsAdapter = ItemsAdapter(payments.map { it as PaymentPlanString })

typealias LinkedText = AnnotatedText

typealias TextRange = TextSpan

internal typealias AgreementLinkSpan = LinkSpan
