package K;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for K.O_2, the restart block of activity-compose's BackHandler (BackHandlerKt$BackHandler$4, kind 1):
 * it hands on to the public BackHandler(enabled, onBack) with the same arguments.
 */
public final class O_2 implements Function2<Composer, Integer, Unit> {
    private final boolean enabled;
    private final Function0<Unit> onBack;
    private final int changed;

    @SuppressWarnings("unchecked")
    public O_2(boolean enabled, Function0<?> onBack, int changed, int kind) {
        this.enabled = enabled;
        this.onBack = (Function0<Unit>) onBack;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed | 1, 0);
        return Unit.INSTANCE;
    }
}
