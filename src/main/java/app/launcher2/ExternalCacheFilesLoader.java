/*
 * Lists the files directly inside the app's external cache directory, which it gets through
 * ExternalStorageManager.getAppContext(). create keeps only the manager, not the scope.
 */
package app.launcher2;

import java.io.File;

import kotlin.Unit;

public final class ExternalCacheFilesLoader extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ExternalStorageManager context;

   public ExternalCacheFilesLoader(ExternalStorageManager context, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return new ExternalCacheFilesLoader(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ExternalCacheFilesLoader)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.ui.helpers.UiHelpers.throwOnFailure(result);
      File cacheDir = this.context.getAppContext().getExternalCacheDir();
      // getExternalCacheDir returns null when shared storage is not available; the caller then
      // gets an empty list rather than an error.
      if (cacheDir == null) {
         return kotlin.collections.CollectionsKt.emptyList();
      }

      // listFiles returns null if the path is not a directory or cannot be read, so null is turned
      // into an empty array here.
      File[] files = cacheDir.listFiles();
      return kotlin.collections.ArraysKt.toList(files == null ? new File[0] : files);
   }
}
