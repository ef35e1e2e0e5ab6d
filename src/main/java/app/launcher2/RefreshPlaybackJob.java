package app.launcher2;

import kotlin.Unit;

/**
 * Coroutine job launched by MediaCallback.onMetadataChanged. It calls refreshSessions on its owner
 * and returns Unit.
 */
public final class RefreshPlaybackJob extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final MediaSessionDataSource owner;

   public RefreshPlaybackJob(MediaSessionDataSource owner, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      // Each launch gets a new instance holding the same owner; the scope is dropped.
      return new RefreshPlaybackJob(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The cast requires a CoroutineScope and a Continuation. The body runs synchronously, and
      // Unit is returned whatever the body returns.
      RefreshPlaybackJob job = (RefreshPlaybackJob)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.ui.helpers.UiHelpers.throwOnFailure(result);
      this.owner.refreshSessions();
      return Unit.INSTANCE;
   }
}
