/*
 * Carries state for saveSettings across a resumption. invokeSuspend records the result, sets the
 * sign bit of label while keeping its low bits, and calls saveSettings again with this object.
 */
package app.settings5;

public final class SettingsStoreContinuation extends t8.c_2 {
    public int label;
    public Object result;
    public final SettingsStore settingsStore;
    public de.b_2 mutex;
    public SettingsStore currentStore;

    public SettingsStoreContinuation(final SettingsStore settingsStore, final t8.c_2 continuation) {
        super(continuation);
        this.settingsStore = settingsStore;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.settingsStore.saveSettings(null, this);
    }
}
