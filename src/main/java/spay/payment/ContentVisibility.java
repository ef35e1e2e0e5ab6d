/*
 * Forwards showBenefitDescription to SwitchableItem. INSTANCE is a shared ready-made value with
 * the flag set to true.
 */
package spay.payment;

// Contract with boolean flag
public final class ContentVisibility extends SwitchableItem {

    public ContentVisibility(boolean showBenefitDescription) {
        super(showBenefitDescription);
    }

    public static final ContentVisibility INSTANCE = new ContentVisibility(true);
}
