/*
 * Routes SharedPreferences change callbacks into the owning PagesConfig's StateFlowHelper. Each
 * non-null changed key is added to the helper's changedKeys set, and then a Unit is emitted on its
 * changeSignal.
 */
package app.settings;

import android.content.SharedPreferences;

import app.composables.StateFlowHelper;
import kotlin.Unit;
import app.time.Clock;

import java.util.LinkedHashSet;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PagesConfig owner;

    public PreferenceChangeListener(PagesConfig pagesConfig) {
        this.owner = pagesConfig;
    }

    @Override  // android.content.SharedPreferences$OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        PagesConfig pagesConfig = this.owner;
        // A null key is ignored: nothing is recorded and nothing is emitted.
        if (str != null) {
            StateFlowHelper stateHelper = pagesConfig.stateHelper;
            // Adding to the set holds a lock on the set itself. The emit runs after the lock is
            // released. A key that is already present leaves the set unchanged but still emits.
            synchronized ((LinkedHashSet) stateHelper.changedKeys) {
                ((LinkedHashSet) stateHelper.changedKeys).add(str);
            }
            // signal that a key changed
            ((Clock) stateHelper.changeSignal).emit(Unit.INSTANCE);
            return;
        }
    }
}
