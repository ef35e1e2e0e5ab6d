package androidx.compose.runtime.saveable;

import androidx.compose.runtime.RememberObserver;

/**
 * Reaches compose-runtime-saveable's package-private SaveableHolder (the holder rememberSaveable remembers) for
 * the stand-in j0.b_2: its public constructor, update and getValueIfInputsDidntChange.
 */
public final class SaveableHolderAccess {
    private SaveableHolderAccess() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RememberObserver create(Saver saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        return new SaveableHolder(saver, registry, key, value, inputs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void update(RememberObserver holder, Saver saver, SaveableStateRegistry registry, String key, Object value,
            Object[] inputs) {
        ((SaveableHolder) holder).update(saver, registry, key, value, inputs);
    }
}
