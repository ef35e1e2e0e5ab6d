/*
 * Coroutine lambda that resizes a hosted app widget to a fixed size. invoke builds a fresh
 * instance for the given scope and continuation and runs its body at once. The body writes the
 * width and height into an options bundle and hands it to the AppWidgetHostView, never suspending.
 */
package app.widget2;

import android.appwidget.AppWidgetHostView;
import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.helpers.UiHelpers;

import kotlin.Unit;

public final class UpdateWidgetSizeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppWidgetHostView hostView;
    /**
     * Stored as floats but truncated toward zero when written, so 250.9 becomes 250.
     */
    public final float width;
    public final float height;

    public UpdateWidgetSizeLambda(AppWidgetHostView hostView, float width, float height, Continuation completion) {
        super(2, completion);
        this.hostView = hostView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateWidgetSizeLambda updateWidgetSizeState = new UpdateWidgetSizeLambda(this.hostView, this.width, this.height, continuation);
        return updateWidgetSizeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateWidgetSizeLambda co = (UpdateWidgetSizeLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        co.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any options are sent.
        UiHelpers.throwIfFailure(obj);
        Bundle widgetOptionsBundle = new Bundle();
        int width = (int) this.width;
        // Min and max get the same value, so the widget is given one exact size rather than a
        // range.
        widgetOptionsBundle.putInt("appWidgetMinWidth", width);
        widgetOptionsBundle.putInt("appWidgetMaxWidth", width);
        int height = (int) this.height;
        widgetOptionsBundle.putInt("appWidgetMinHeight", height);
        widgetOptionsBundle.putInt("appWidgetMaxHeight", height);
        // updateAppWidgetOptions delivers the bundle to the widget provider as its new options.
        this.hostView.updateAppWidgetOptions(widgetOptionsBundle);
        return Unit.INSTANCE;
    }
}
