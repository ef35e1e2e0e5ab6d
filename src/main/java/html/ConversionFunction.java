/*
 * Function whose behavior is fixed by kind at construction. Kind 0 finishes a JoinState into its
 * string, 1 makes a new empty HashMap, 2 serializes a LoginRequestSerializer, and any other kind
 * reads a ValueSource.
 */
package html;

import login.LoginRequestSerializer;

import values.ValueSource;

import java.util.HashMap;
import java.util.function.Function;

public final class ConversionFunction implements Function {
    public final int kind;

    public ConversionFunction(final int n) {
        this.kind = n;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                final JoinState state = (JoinState) obj;
                // The builder is released, then the field is set to null, so the state no longer
                // refers to the released builder.
                final String joined = StringBuilders.releaseBuilder(state.builder);
                state.builder = null;
                return joined;
            }
            case 1: {
                // the key itself is not used; each key gets a new map
                final String key = (String) obj;
                return new HashMap<>();
            }
            case 2:
                return ((LoginRequestSerializer)obj).serialize();
            // Every kind other than 0, 1 and 2 lands here, for example kind 7 reads the
            // ValueSource too.
            default:
                return ((ValueSource)obj).get();
        }
    }
}
