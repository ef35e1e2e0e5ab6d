package spay.payment

// The bank-pay SDK's types and formatter that app/ui/compose3/PayStateLambda.kt's cases 2 and 4 test for and
// call (:160-197). Declared in no first-commit file; no file holds the formatter's body: it returns null.

interface CommonLoadingState

interface LoadingButtonStyle

interface SessionListResult

interface TextResult

object TextFormatter {
    fun format(text: String?): Any? = null
}
