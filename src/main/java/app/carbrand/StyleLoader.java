package app.carbrand;

import B8.m_2;

import V9.z_2;

import android.content.SharedPreferences;

import n8.D_2;

import t8.i;

/**
 * Coroutine body that returns the stored style index.
 */
public final class StyleLoader extends i implements m_2 {
    public final SharedPreferences $preferences;

    public StyleLoader(SharedPreferences sharedPreferences, r8.d_2 continuation) {
        super(2, continuation);
        this.$preferences = sharedPreferences;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        return new StyleLoader(this.$preferences, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StyleLoader) create((z_2) obj, (r8.d_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        // Does not suspend. A missing key gives 0, the same default the preference listener uses.
        return new Integer(this.$preferences.getInt("prefs.style", 0));
    }
}
