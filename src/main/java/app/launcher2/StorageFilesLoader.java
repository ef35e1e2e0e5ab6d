/*
 * Makes sure the base folder and its Cars/Main, Cars/Side and Cars/Top subfolders exist under
 * external storage. It then lists the files in the given folder, filtered by
 * ArtifactFileFilter(0).
 */
package app.launcher2;

import android.os.Environment;

import java.io.File;

import kotlin.Unit;

public final class StorageFilesLoader extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ExternalStorageManager context;
   public final String folder;

   public StorageFilesLoader(ExternalStorageManager context, String folder, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.context = context;
      this.folder = folder;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return new StorageFilesLoader(this.context, this.folder, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StorageFilesLoader)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.ui.helpers.UiHelpers.throwOnFailure(result);
      // Called in this order, base folder first, on every run and whichever folder is being
      // listed.
      ExternalStorageManager.ensureExternalDirectory("VagLauncher");
      ExternalStorageManager.ensureExternalDirectory("VagLauncher/Cars/Main");
      ExternalStorageManager.ensureExternalDirectory("VagLauncher/Cars/Side");
      ExternalStorageManager.ensureExternalDirectory("VagLauncher/Cars/Top");
      // The folder is resolved against the external storage root, not against the manager.
      // listFiles gives null for a missing or unreadable folder, which becomes an empty list.
      File[] files = (new File(Environment.getExternalStorageDirectory(), this.folder)).listFiles(new ArtifactFileFilter(0));
      return kotlin.collections.ArraysKt.toList(files == null ? new File[0] : files);
   }
}
