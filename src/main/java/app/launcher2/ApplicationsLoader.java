package app.launcher2;

import app.listener.IndexedComparator;

import n8.D_2;

import ru.cyleno.vaglauncher.core.logger.Logger;

public final class ApplicationsLoader extends t8.i implements B8.m_2 {
   public Object scope;
   public final InstalledAppsRepository owner;

   public ApplicationsLoader(InstalledAppsRepository owner, r8.d_2 completion) {
      this.owner = owner;
      super(2, completion);
   }

   @Override
   public final r8.d_2 create(Object scope, r8.d_2 completion) {
      ApplicationsLoader loader = new ApplicationsLoader(this.owner, completion);
      loader.scope = scope;
      return loader;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ApplicationsLoader)this.create((V9.z_2)scope, (r8.d_2)completion)).invokeSuspend(D_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object fallbackResult = D_2.a;
      s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
      z5.a_2.W(result);
      V9.z_2 scope = (V9.z_2)this.scope;
      InstalledAppsRepository repository = this.owner;
      Object outcome;
      try {
         // Cleared before any strategy runs, so the emitted list holds only this load.
         repository.apps.clear();
         Object loadResult;
         try {
            InstalledAppsRepository.loadLauncherApps(repository);
            loadResult = fallbackResult;
         } catch (Throwable error) {
            // The failure is kept as a value so the fallback can run instead of the error
            // propagating.
            loadResult = z5.a_2.t(error);
         }

         // Falls back to the older loading strategies when the newer one fails.
         Throwable loadError = n8.o.b(loadResult);
         if (loadError != null) {
            Logger.INSTANCE.e("ApplicationsProviderImpl", "Failed to load apps V3", loadError);

            try {
               InstalledAppsRepository.loadLauncherActivities(repository);
            } catch (Throwable error) {
               fallbackResult = z5.a_2.t(error);
            }

            Throwable fallbackError = n8.o.b(fallbackResult);
            if (fallbackError != null) {
               Logger.INSTANCE.e("ApplicationsProviderImpl", "Failed to load apps V2", fallbackError);
               // The last strategy has no catch of its own; its exception reaches the outer catch.
               InstalledAppsRepository.loadInstalledApps(repository);
            }
         }

         // apps is combined with IndexedComparator(9) before refreshEvents receives the result.
         outcome = repository.refreshEvents.g(o8.o.G1((Iterable)o8.o.S1(repository.apps), new IndexedComparator(9)));
      } catch (Throwable error) {
         outcome = z5.a_2.t(error);
      }

      // Any error is returned wrapped, not thrown, to the caller.
      return new n8.o<>(outcome);
   }
}
