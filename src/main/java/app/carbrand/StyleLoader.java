/*
 * A coroutine body that reads the stored style number from SharedPreferences. invoke builds a
 * fresh instance through create and runs invokeSuspend at once. That step never suspends: it
 * rethrows a failed incoming result, or else returns the "prefs.style" int boxed as an Integer,
 * with 0 when the key is absent.
 */
package app.carbrand;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import t8.i;

public final class StyleLoader extends i implements Function2<Object, Object, Object> {
    public final SharedPreferences $preferences;

    public StyleLoader(SharedPreferences sharedPreferences, Continuation continuation) {
        super(2, continuation);
        this.$preferences = sharedPreferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance bound to the same preferences, so one object is not
        // reused across continuations.
        return new StyleLoader(this.$preferences, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StyleLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return new Integer(this.$preferences.getInt("prefs.style", 0));
    }
}
