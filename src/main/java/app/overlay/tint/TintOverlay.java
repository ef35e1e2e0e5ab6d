/*
 * Holds lazily built tints for an overlay and sets view background tints with them. Orange backs
 * the active tint and gray backs the inactive one. Each color and each list is computed by an
 * OverlayValueFactory on first use and then reused. applyTint colors one view by a flag, while
 * applyStatusTints lights zero to three views in order from a ClimateSettings value.
 */
package app.overlay.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.WindowManager;
import app.listener.TintUpdater;
import app.resources.StringResources;
import bytes.ProtoRuntimeException;
import kotlin.Lazy;
import kotlin.LazyKt;
import vehicle.display.ClimateSettings;

public final class TintOverlay {
    public final Context context;
    public final Lazy inflater;
    public final Lazy orangeTint;
    public final Lazy grayTint;
    public final Lazy activeTint;
    public final Lazy inactiveTint;
    public final StringResources resources;
    public View view;
    public final WindowManager windowManager;
    public final TintUpdater tintUpdater;

    public TintOverlay(StringResources resources, Context context, WindowManager windowManager) {
        this.windowManager = windowManager;
        this.resources = resources;
        this.context = context;
        // Kinds 0 to 4 must match the factory's switch. Swapping the numbers swaps what each field
        // yields; for example, kind 1 in grayTint would give orange.
        this.inflater = LazyKt.lazy(new OverlayValueFactory(this,0));
        this.orangeTint = LazyKt.lazy(new OverlayValueFactory(this,1));
        this.grayTint = LazyKt.lazy(new OverlayValueFactory(this,2));
        this.activeTint = LazyKt.lazy(new OverlayValueFactory(this,3));
        this.inactiveTint = LazyKt.lazy(new OverlayValueFactory(this,4));
        this.tintUpdater = new TintUpdater(this,5);
    }

    public final ColorStateList getInactiveTint() {
        return (ColorStateList) this.inactiveTint.getValue();
    }

    public final ColorStateList getActiveTint() {
        return (ColorStateList) this.activeTint.getValue();
    }

    public final void applyTint(View view, boolean z) {
        view.setBackgroundTintList(z ? getActiveTint() : getInactiveTint());
    }

    public final void applyStatusTints(ClimateSettings climateSettings, View view, View view2, View view3) {
        // The ordinal acts as a level: 0 lights none of the views, 1 lights the first, 2 the first
        // two, and 3 all three. For example, ordinal 2 gives active, active, inactive.
        int ordinal = climateSettings.ordinal();
        if (ordinal == 0) {
            view.setBackgroundTintList(getInactiveTint());
            view2.setBackgroundTintList(getInactiveTint());
            view3.setBackgroundTintList(getInactiveTint());
            return;
        }
        if (ordinal == 1) {
            view.setBackgroundTintList(getActiveTint());
            view2.setBackgroundTintList(getInactiveTint());
            view3.setBackgroundTintList(getInactiveTint());
            return;
        }
        if (ordinal == 2) {
            view.setBackgroundTintList(getActiveTint());
            view2.setBackgroundTintList(getActiveTint());
            view3.setBackgroundTintList(getInactiveTint());
        } else {
            // Any ordinal past 3 throws, so a new ClimateSettings constant needs its own branch
            // here.
            if (ordinal != 3) {
                throw new ProtoRuntimeException();
            }
            view.setBackgroundTintList(getActiveTint());
            view2.setBackgroundTintList(getActiveTint());
            view3.setBackgroundTintList(getActiveTint());
        }
    }

}
