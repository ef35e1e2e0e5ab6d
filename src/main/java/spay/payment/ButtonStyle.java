/*
 * Offers two shared ButtonStyle instances, DEFAULT and ALTERNATE, adding no fields.
 */
package spay.payment;

public final class ButtonStyle extends ButtonStyleBase {
    public static final ButtonStyle DEFAULT = new ButtonStyle();
    public static final ButtonStyle ALTERNATE = new ButtonStyle();
}
