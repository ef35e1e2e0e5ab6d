/*
 * Keeps a Compose state holding the car brand in step with the "prefs.style" preference. On each
 * change notification for that key it rereads the stored int and maps it to VOLKSWAGEN, SKODA or
 * AUDI. Then it writes the brand into the shared MutableState, which recomposes whatever reads it;
 * changes to other keys are ignored.
 */
package app.carbrand;

import androidx.compose.runtime.MutableState;

import app.cars.CarBrand;

import android.content.SharedPreferences;

public final class StylePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences preferences;
    public final MutableState<CarBrand> styleState;

    public StylePreferenceListener(SharedPreferences sharedPreferences, MutableState<CarBrand> mutableState) {
        this.preferences = sharedPreferences;
        this.styleState = mutableState;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        CarBrand carBrand;
        // The hash comparison is only a quick filter; equals makes the final decision, and a null
        // key, which Android can send, returns before either check.
        if (str == null || str.hashCode() != -403642125 || !str.equals("prefs.style")) {
            return;
        }
        // Reads from the stored preferences rather than the callback argument. For example, 12
        // yields SKODA, 16 yields AUDI, and an unlisted value such as 18 or -1 falls to default
        // and yields VOLKSWAGEN.
        switch (this.preferences.getInt(str, 0)) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
            case 14:
            case 17:
                carBrand = CarBrand.VOLKSWAGEN;
                break;
            case 1:
            case 3:
            case 11:
            case 12:
            case 15:
                carBrand = CarBrand.SKODA;
                break;
            case 2:
            case 16:
                carBrand = CarBrand.AUDI;
                break;
            default:
                carBrand = CarBrand.VOLKSWAGEN;
                break;
        }
        this.styleState.setValue(carBrand);
    }
}
