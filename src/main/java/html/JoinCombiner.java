package html;

import validate.Checks;

import java.util.function.BinaryOperator;

/**
 * Appends the second state's text to the first, with no delimiter between them.
 */
public final class JoinCombiner implements BinaryOperator<JoinState> {
    @Override
    public final JoinState apply(JoinState state1, JoinState state2) {
        final String other = StringBuilders.releaseBuilder(state2.builder);
        // state2 holds no builder afterwards and must not be used again.
        state2.builder = null;
        Checks.notNull(state1.builder);
        state1.builder.append((Object) other);
        return state1;
    }
}
