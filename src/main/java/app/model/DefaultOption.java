package app.model;

/**
 * Always enabled, always tagged "DEF"; rank is mutable and starts at 0.
 */
public final class DefaultOption implements Option {

    public static final Na.a_2 LOG = Na.b_2.d(DefaultOption.class);

    public int rank;

    @Override public final boolean isEnabled() {
        return true;
    }

    @Override public final String getDefaultTag() {
        return "DEF";
    }
}
