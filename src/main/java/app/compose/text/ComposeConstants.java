/*
 * Exposes Constants.confirmCode under the name defaultKey for code in this package.
 */
package app.compose.text;

public abstract class ComposeConstants {
    public static final Constants defaultKey = Constants.confirmCode;
}
