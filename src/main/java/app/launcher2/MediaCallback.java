/*
 * Media controller callback that turns each metadata or playback-state change into a coroutine in
 * the owner's scope. Metadata changes launch RefreshPlaybackJob and state changes launch
 * RefreshStateJob, and both jobs call refreshSessions. The metadata and state arguments are not
 * passed on.
 */
package app.launcher2;

import kotlinx.coroutines.BuildersKt;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

public final class MediaCallback extends MediaController.Callback {
   public final MediaSessionDataSource owner;

   public MediaCallback(final MediaSessionDataSource owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onMetadataChanged(MediaMetadata metadata) {
      MediaSessionDataSource source = this.owner;
      BuildersKt.launch(source.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPlaybackJob(source, null));
   }

   @Override
   public final void onPlaybackStateChanged(PlaybackState state) {
      MediaSessionDataSource source = this.owner;
      BuildersKt.launch(source.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshStateJob(source, null));
   }
}
