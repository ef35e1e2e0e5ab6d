/*
 * Three distinct singleton markers of the EmailEnterContent type; equals is not overridden, so
 * callers tell them apart only by reference identity.
 */
package app.input;

public final class ConstantOption implements EmailEnterContent {

    public static final ConstantOption instanceA = new ConstantOption();
    public static final ConstantOption instanceB = new ConstantOption();
    public static final ConstantOption instanceC = new ConstantOption();

}
