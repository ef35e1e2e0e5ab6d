/*
 * Holds a Context and a PermissionChecker. It builds logger by passing a DispatchingProvider over
 * this object, with kind 21, to a_2.I, and builds events with m0_2.b(0, 6, null).
 */
package app.launcher2;

import Y9.l0_2;
import Y9.m0_2;

import android.content.Context;

import app.launcher.PermissionChecker;
import app.ui2.DispatchingProvider;

public final class ServiceDependencies {
   public final Context context;
   public final PermissionChecker dispatcher;
   public final l0_2 events;
   public final n8.q_2 logger;

   public ServiceDependencies(final Context context, final PermissionChecker dispatcher) {
      this.context = context;
      this.dispatcher = dispatcher;
      this.logger = ru.evtatia.sdk.kassa.payments.api.a_2.I(new DispatchingProvider(this, 21));
      this.events = m0_2.b(0, 6, null);
   }
}
