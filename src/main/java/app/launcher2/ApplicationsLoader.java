/*
 * Rebuilds the app list held by InstalledAppsRepository. invokeSuspend clears the list and tries
 * three loaders in turn: loadLauncherApps, then loadLauncherActivities, then loadInstalledApps. It
 * moves to the next loader only when the one before it threw, and logs that failure first. A
 * sorted copy of the list then goes to the repository's refresh events through tryEmit. Anything
 * thrown in that block, including by the last loader or by tryEmit, is returned wrapped.
 */
package app.launcher2;

import app.listener.IndexedComparator;

import kotlin.Unit;

import ru.cyleno.vaglauncher.core.logger.Logger;

public final class ApplicationsLoader extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object scope;
   public final InstalledAppsRepository owner;

   public ApplicationsLoader(InstalledAppsRepository owner, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      // Each run gets its own instance with the same owner, and the scope is kept in a field for
      // invokeSuspend.
      ApplicationsLoader loader = new ApplicationsLoader(this.owner, completion);
      loader.scope = scope;
      return loader;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once, with Unit as the resume value, and returns its result: tryEmit's
      // value or a wrapped failure.
      return ((ApplicationsLoader)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Starts as Unit and serves twice: as the success marker for the first loader and as the
      // result of the second. Only a throw from loadLauncherActivities replaces it. Example: the
      // first loader throws and the second returns normally, so this stays Unit and
      // loadInstalledApps is skipped.
      Object fallbackResult = Unit.INSTANCE;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.ui.helpers.UiHelpers.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
      InstalledAppsRepository repository = this.owner;
      Object outcome;
      try {
         // Cleared once, before any loader runs; nothing here clears it again between attempts.
         repository.getApps().clear();
         Object loadResult;
         try {
            repository.loadLauncherApps();
            loadResult = fallbackResult;
         } catch (Throwable error) {
            loadResult = app.ui.helpers.UiHelpers.wrapFailure(error);
         }

         // Falls back to the older loading strategies when the newer one fails.
         Throwable loadError = (loadResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) loadResult).exception : null);
         if (loadError != null) {
            Logger.INSTANCE.e("ApplicationsProviderImpl", "Failed to load apps V3", loadError);

            try {
               repository.loadLauncherActivities();
            } catch (Throwable error) {
               fallbackResult = app.ui.helpers.UiHelpers.wrapFailure(error);
            }

            Throwable fallbackError = (fallbackResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) fallbackResult).exception : null);
            if (fallbackError != null) {
               Logger.INSTANCE.e("ApplicationsProviderImpl", "Failed to load apps V2", fallbackError);
               repository.loadInstalledApps();
            }
         }

         // toList copies the list first, so the sorted list that is emitted is separate from the
         // repository's own list.
         outcome = repository.getRefreshEvents().tryEmit(kotlin.collections.CollectionsKt.sortedWith((Iterable)kotlin.collections.CollectionsKt.toList(repository.getApps()), new IndexedComparator(9)));
      } catch (Throwable error) {
         outcome = app.ui.helpers.UiHelpers.wrapFailure(error);
      }

      // Any error is returned wrapped, not thrown, to the caller. (kotlin.Result's box, n8.o, is not
      // callable from Java; the one caller, InstalledAppsRepository.refresh, drops the value.)
      return outcome;
   }
}
