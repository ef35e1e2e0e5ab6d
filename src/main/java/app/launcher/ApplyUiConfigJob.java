/*
 * A two-argument suspend lambda bound to a PlaybackController: it takes a LoadedSettings value and
 * copies its media and volume handling flags into the controller's isAttached and isReleased
 * holders. invoke builds a fresh instance through create, stores the settings in that instance's
 * value field, then runs invokeSuspend directly. The body has no suspension point, so invoke
 * returns Unit once the flags are set.
 */
package app.launcher;

import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model.LoadedSettings;

public final class ApplyUiConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaybackController owner;

    /**
     * Settings handed to create; each instance reads it once in invokeSuspend, and it stays null
     * on an instance built only by the constructor.
     */
    public Object value;

    public ApplyUiConfigJob(PlaybackController playbackController, Continuation continuation) {
        super(2, continuation);
        this.owner = playbackController;
    }

    /**
     * Each invocation gets a fresh copy that carries its own settings value, so concurrent updates
     * never share the value field.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ApplyUiConfigJob applyUiConfigJob = new ApplyUiConfigJob(this.owner, continuation);
        applyUiConfigJob.value = value;
        return applyUiConfigJob;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast fails with ClassCastException for anything but LoadedSettings, before create
        // runs.
        ApplyUiConfigJob thisLambda = (ApplyUiConfigJob) create((LoadedSettings) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        thisLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(result);
        LoadedSettings themeUpdate = (LoadedSettings) this.value;
        PlaybackController playbackController = this.owner;
        // The pairing is positional: getHandleMedia feeds isAttached and getHandleVolume feeds
        // isReleased.
        playbackController.isAttached.set(themeUpdate.getHandleMedia());
        playbackController.isReleased.set(themeUpdate.getHandleVolume());
        return Unit.INSTANCE;
    }
}
