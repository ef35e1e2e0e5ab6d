package html;

import validate.Checks;

import java.util.function.BinaryOperator;

/**
 * Appends the second state's text to the first, with the delimiter between them when both hold parts.
 */
public final class JoinCombiner implements BinaryOperator<JoinState> {
    @Override
    public final JoinState apply(JoinState state1, JoinState state2) {
        final String other = StringBuilders.releaseBuilder(state2.builder);
        // state2 holds no builder afterwards and must not be used again.
        state2.builder = null;
        Checks.notNull(state1.builder);
        state1.builder.append(state1.first || state2.first ? "" : state1.delimiter).append((Object) other);
        state1.first &= state2.first;
        return state1;
    }
}
