/*
 * Defines six fixed pay-binding error kinds, each pairing a title string resource with a flag
 * handed to PairHolder2. The flag is true for ATTEMPTS_EXCEEDED, DEFAULT_ERROR and BLOCKED, and
 * false for CANCELLED, PAID and TIMEOUT.
 */
package spay.payment;

import ru.cyleno.vaglauncher.R;

public final class PayBindingErrorType extends PairHolder2 {
    public static final PayBindingErrorType CANCELLED = new PayBindingErrorType(R.string.spay_pay_binding_error_cancelled_title_text, false);
    public static final PayBindingErrorType PAID = new PayBindingErrorType(R.string.spay_pay_binding_error_paid_title_text, false);
    public static final PayBindingErrorType ATTEMPTS_EXCEEDED = new PayBindingErrorType(R.string.spay_pay_binding_attempts_error_title_text, true);
    public static final PayBindingErrorType DEFAULT_ERROR = new PayBindingErrorType(R.string.spay_pay_binding_default_error_title_text, true);
    public static final PayBindingErrorType TIMEOUT = new PayBindingErrorType(R.string.spay_pay_binding_error_timeout_title_text, false);
    public static final PayBindingErrorType BLOCKED = new PayBindingErrorType(R.string.spay_pay_binding_blocked_error_title_text, true);

    /**
     * The constructor is public, so kinds beyond the six constants can also be created.
     */
    public PayBindingErrorType(int titleRes, boolean retryable) {
        super(titleRes, retryable);
    }
}
