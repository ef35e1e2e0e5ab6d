/*
 * Accumulator step of a string-joining collector. It appends each part to the JoinState builder,
 * writes the delimiter before every part but the first, and then clears first. With delimiter ", "
 * and parts a then b, the builder holds "a, b".
 */
package html;

import validate.Checks;

import java.util.function.BiConsumer;

public final class JoinAccumulator implements BiConsumer<JoinState, CharSequence> {
    @Override
    public final void accept(JoinState state, CharSequence next) {
        Checks.notNull(state.builder);
        // the delimiter goes before every part except the first
        if (!state.first) {
            state.builder.append(state.delimiter);
        }
        state.builder.append((Object) next);
        state.first = false;
    }
}
