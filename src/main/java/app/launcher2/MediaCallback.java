package app.launcher2;

import V9.C_2;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

public final class MediaCallback extends MediaController.Callback {
   public final MediaSessionDataSource owner;

   public MediaCallback(final MediaSessionDataSource owner) {
      this.owner = owner;
      super();
   }

   @Override
   public final void onMetadataChanged(MediaMetadata metadata) {
      MediaSessionDataSource source = this.owner;
      // The callback arguments are ignored; both callbacks hand the same refreshSessions work to a
      // job on the owner's scope.
      C_2.A(source.getCoroutineScope(), null, null, new RefreshPlaybackJob(source, null), 3);
   }

   @Override
   public final void onPlaybackStateChanged(PlaybackState state) {
      MediaSessionDataSource source = this.owner;
      C_2.A(source.getCoroutineScope(), null, null, new RefreshStateJob(source, null), 3);
   }
}
