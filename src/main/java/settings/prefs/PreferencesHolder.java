/*
 * Holds a single f3.i, fixed at construction by a final field.
 */
package settings.prefs;

public final class PreferencesHolder {
	public final f3.i preferences;

	public PreferencesHolder(f3.i preferences) {
		this.preferences = preferences;
	}
}
