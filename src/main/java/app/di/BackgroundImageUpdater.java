/*
 * Coroutine body that updates the dashboard's ivBg background view from an image source string.
 * invoke builds a fresh instance through create, which stores the string in L$0, and runs
 * invokeSuspend on it at once with Unit as the resume value. A null or blank string shows the
 * bundled background drawable. Any other string goes to Glide, which loads it into the same view
 * with a cross-fade.
 */
package app.di;

import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import android.graphics.drawable.Drawable;

import ru.cyleno.vaglauncher.MainActivity;
import ru.cyleno.vaglauncher.R;

public final class BackgroundImageUpdater extends t8.i implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object L$0;

    public BackgroundImageUpdater(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the L$0 argument private to that run; only the activity
        // reference is carried over from this one.
        BackgroundImageUpdater backgroundImageUpdater = new BackgroundImageUpdater(this.activity, continuation);
        backgroundImageUpdater.L$0 = obj;
        return backgroundImageUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackgroundImageUpdater backgroundImageUpdater = (BackgroundImageUpdater) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion here and the result is always
        // Unit.INSTANCE.
        backgroundImageUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(obj);
        String imageSource = (String) this.L$0;
        int marker = MainActivity.$stable;
        MainActivity mainActivity = this.activity;
        // A blank source falls back to the bundled background.
        if (imageSource == null || kotlin.text.StringsKt.isBlank(imageSource)) {
            mainActivity.getDashboardBinding().ivBg.setImageResource(R.drawable.core_ui_bg_audi);
        } else {
            // Glide fills the view once its load finishes, so this line returns before the image
            // is shown; a later request into the same view replaces the pending one.
            com.bumptech.glide.Glide.with(mainActivity).as(Drawable.class).load(imageSource).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(mainActivity.getDashboardBinding().ivBg);
        }
        return Unit.INSTANCE;
    }
}
