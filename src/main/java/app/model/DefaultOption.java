/*
 * An Option whose isEnabled always returns true and whose default tag is the constant "DEF". rank
 * is a public, mutable int.
 */
package app.model;

public final class DefaultOption implements Option {

    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(DefaultOption.class);

    public int rank;

    @Override public final boolean isEnabled() {
        return true;
    }

    @Override public final String getDefaultTag() {
        return "DEF";
    }
}
