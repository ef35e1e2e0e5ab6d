/*
 * Function0 whose kind picks what it builds. Kind 0 passes C_2.d() and the owner's dispatcher to
 * V_2.p0, then wraps the result with C_2.b. Kind 1 returns the MediaSessionManager system service.
 * Any other kind returns a ComponentName for NotificationListenerServiceImpl.
 */
package app.launcher2;

import V4.V_2;

import V9.C_2;

import android.content.ComponentName;
import android.media.session.MediaSessionManager;

import kotlin.jvm.functions.Function0;

import ru.cyleno.vaglauncher.service.NotificationListenerServiceImpl;

public final class SessionLookup implements Function0 {
   public final int kind;
   public final MediaSessionDataSource owner;

   public SessionLookup(MediaSessionDataSource owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return C_2.b(V_2.p0(C_2.d(), this.owner.dispatchers.dispatcher));
         case 1:
            // getSystemService can return null, so callers of kind 1 get null when the service is
            // unavailable.
            return (MediaSessionManager)this.owner.context.getSystemService(MediaSessionManager.class);
         default:
            return new ComponentName(this.owner.context, NotificationListenerServiceImpl.class);
      }
   }
}
