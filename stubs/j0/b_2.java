package j0;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.saveable.SaveableHolderAccess;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;

/**
 * Stand-in for j0.b_2, compose-runtime-saveable's package-private SaveableHolder(saver, registry, key, value,
 * inputs): it hands on to the real holder (through SaveableHolderAccess), registering and unregistering its value
 * with the registry as the holder is remembered and forgotten; d and e are the value and inputs it was last given.
 */
@SuppressWarnings("rawtypes")
public final class b_2 implements RememberObserver {
    private final RememberObserver holder;
    public Object d;
    public Object[] e;

    public b_2(Saver saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        holder = SaveableHolderAccess.create(saver, registry, key, value, inputs);
        d = value;
        e = inputs;
    }

    public void update(Saver saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        SaveableHolderAccess.update(holder, saver, registry, key, value, inputs);
        d = value;
        e = inputs;
    }

    @Override
    public void onRemembered() {
        holder.onRemembered();
    }

    @Override
    public void onForgotten() {
        holder.onForgotten();
    }

    @Override
    public void onAbandoned() {
        holder.onAbandoned();
    }
}
