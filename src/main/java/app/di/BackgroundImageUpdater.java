package app.di;

import android.graphics.drawable.Drawable;

import ru.cyleno.vaglauncher.MainActivity;
import ru.cyleno.vaglauncher.R;

/**
 * Sets the activity background from each emitted image source string.
 */
public final class BackgroundImageUpdater extends t8.i implements B8.m_2 {
    public final MainActivity activity;
    public Object L$0;

    public BackgroundImageUpdater(MainActivity mainActivity, r8.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        // Each emission gets a fresh instance holding its value in L$0, so the value is never
        // stored on the template instance.
        BackgroundImageUpdater backgroundImageUpdater = new BackgroundImageUpdater(this.activity, continuation);
        backgroundImageUpdater.L$0 = obj;
        return backgroundImageUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackgroundImageUpdater backgroundImageUpdater = (BackgroundImageUpdater) create((String) obj, (r8.d_2) obj2);
        n8.D_2 unit = n8.D_2.a;
        // The body never suspends, so it runs to completion here and the result is always
        // n8.D_2.a.
        backgroundImageUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        String imageSource = (String) this.L$0;
        int marker = MainActivity.stable;
        MainActivity mainActivity = this.activity;
        // A blank source falls back to the bundled background.
        if (imageSource == null || S9.r_2.P0(imageSource)) {
            mainActivity.getDashboardBinding().ivBg.setImageResource(R.drawable.core_ui_bg_audi);
        } else {
            com.bumptech.glide.b_2.b(mainActivity).e(mainActivity).i(Drawable.class).C(imageSource).D(G4.b_2.b()).B(mainActivity.getDashboardBinding().ivBg);
        }
        return n8.D_2.a;
    }
}
