/*
 * Two shared intents with no fields. They are told apart by identity, since equals is not
 * overridden here.
 */
package app.addpurchase;

public final class SimpleIntent implements ProfileIntent {
    public static final SimpleIntent DISMISS = new SimpleIntent();
    public static final SimpleIntent SUBMIT = new SimpleIntent();
}
