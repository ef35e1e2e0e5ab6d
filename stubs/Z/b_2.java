package Z;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Z.b_2, the shrunk helpers of compose-runtime that lowered bodies call: x(block, composer, value) is
 * Updater.set (the node setter runs when inserting or when the value changed), written as the runtime's inline
 * body hands it on: updateRememberedValue, then Composer.apply.
 */
public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void x(Function2 block, Composer composer, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
