/*
 * TimerTask whose kind picks the action. Kind 0 rebuilds track info from the current
 * MediaController of a MediaSessionDataSource and stores it in trackInfoState. Any other kind
 * calls refresh on an AvailabilityState.
 */
package app.launcher2;

import android.media.session.MediaController;

import java.util.TimerTask;

public final class PollingTask extends TimerTask {
   public final int kind;
   public final Object target;

   /**
    * The target must match the kind: MediaSessionDataSource for 0 and AvailabilityState otherwise,
    * or the cast in run throws.
    */
   public PollingTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // With no controller the tick does nothing and the previous value stays in place.
            MediaController controller = ((MediaSessionDataSource)this.target).mediaController;
            if (controller != null) {
               ((MediaSessionDataSource)this.target).trackInfoState.setValue(MediaSessionDataSource.buildTrackInfo(controller));
            }
            break;
         default:
            ((AvailabilityState)this.target).refresh();
      }
   }
}
