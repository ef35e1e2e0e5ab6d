/*
 * Records one metric event: an action, the screen it occurred on (view, default 1, shown as NONE),
 * a numeric action type and optional params, HTTP code, error code and parsing-error text;
 * toString swaps both numeric codes for readable labels.
 */
package spay.payment

internal data class MetricEvent(
    val action: EmptyState,
    val view: Int = 1,
    val actionType: Int,
    val actionParams: Map<*, *>? = null,
    val httpCode: Int? = null,
    val errorCode: String? = null,
    val parsingError: String? = null,
) {
    override fun toString(): String {
        // View codes 1 to 20 each have a label; any other value, such as 0 or 21, prints as the
        // text "null" because null.toString() yields that string.
        val viewStr = when (view) {
            1 -> "NONE"
            2 -> "MERCHANT_VIEW"
            3 -> "AUTH_VIEW"
            4 -> "PHONE_AUTH_VIEW"
            5 -> "PAY_VIEW"
            6 -> "LIST_CARD_VIEW"
            7 -> "BNPL_VIEW"
            8 -> "BNPL_PARTS_VIEW"
            // The trailing comma leaves 9 as the only value in this branch, so only 9 maps to
            // WEB_VIEW.
            9,
               -> "WEB_VIEW"
            10 -> "OTP_VIEW"
            11 -> "STATUS_VIEW"
            12 -> "PROFILE_VIEW"
            13 -> "HELPERS_VIEW"
            14 -> "NO_ACTIVE_CARDS_VIEW"
            15 -> "OTP_REVIEW_VIEW"
            16 -> "REVIEW_HINT_VIEW"
            17 -> "DENY_VIEW"
            18 -> "DENY_BLOCK_VIEW"
            19 -> "TDS_VIEW"
            20 -> "PAY_BINDING_ERROR_VIEW"
            else -> null.toString()
        }
        // Action types 1 to 19 get labels; any other value falls to the else branch and prints as
        // "null".
        val actionTypeStr = when (actionType) {
            1 -> "NONE"
            2 -> "TOUCH"
            3 -> "RQ"
            4 -> "RQ_GOOD"
            5 -> "RQ_FAIL"
            6 -> "RS_GOOD"
            7 -> "RS_FAIL"
            8 -> "ST_GET_GOOD"
            9 -> "ST_GET_FAIL"
            10 -> "ST_SAVE"
            11 -> "ST_REMOVE"
            12 -> "LC"
            13 -> "LCStart"
            14 -> "LCEnd"
            15 -> "MA"
            16 -> "TOOL"
            17 -> "MAC"
            18 -> "SC"
            19 -> "EX"
            else -> null.toString()
        }
        // Only view and actionType are replaced by labels; the remaining fields print through
        // their own toString, and nulls print as null.
        return "MetricEvent(action=$action, view=$viewStr, actionType=$actionTypeStr, actionParams=$actionParams, httpCode=$httpCode, errorCode=$errorCode, parsingError=$parsingError)"
    }
}
