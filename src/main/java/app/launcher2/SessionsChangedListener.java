/*
 * Reacts to a change in the active media sessions. It takes the first controller, moves the shared
 * playbackCallback from the old controller to the new one, stores the new controller on the owner
 * and launches RefreshSessionJob.
 */
package app.launcher2;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;

import java.util.List;

public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
   public final MediaSessionDataSource owner;

   public SessionsChangedListener(final MediaSessionDataSource owner) {
      this.owner = owner;
   }

   @Override
   public final void onActiveSessionsChanged(List<MediaController> controllers) {
      MediaController controller;
      if (controllers != null) {
         // firstOrNull also gives null for an empty list, so both null and empty input leave the
         // owner without a controller.
         controller = (MediaController)kotlin.collections.CollectionsKt.firstOrNull(controllers);
      } else {
         controller = null;
      }

      MediaSessionDataSource source = this.owner;
      MediaController previous = source.mediaController;
      // The callback is removed from the old controller before it is replaced, so that controller
      // stops sending events to it.
      if (previous != null) {
         previous.unregisterCallback(source.playbackCallback);
      }

      source.mediaController = controller;
      if (controller != null) {
         // Events for the new controller are delivered on the Handler held by trackInfoLazy.
         controller.registerCallback(source.playbackCallback, (Handler)source.trackInfoLazy.getValue());
      }

      kotlinx.coroutines.BuildersKt.launch(source.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshSessionJob(source, null));
   }
}
