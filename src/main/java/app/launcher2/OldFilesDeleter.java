/*
 * Deletes the files in a given list whose last-modified time is at least maxAgeMillis old. It
 * first collects every expired file, then deletes them one by one. Each deletion runs in its own
 * try, so an exception on one file is logged under "FilesProviderImpl" and the loop goes on to the
 * next.
 */
package app.launcher2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import ru.cyleno.vaglauncher.core.logger.Logger;

public final class OldFilesDeleter extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object scope;
   /**
    * Elements must be File objects; the cast in the age check throws for anything else.
    */
   public final List files;
   public final long maxAgeMillis;

   public OldFilesDeleter(List files, long maxAgeMillis, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.files = files;
      this.maxAgeMillis = maxAgeMillis;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      OldFilesDeleter deleter = new OldFilesDeleter(this.files, this.maxAgeMillis, completion);
      deleter.scope = scope;
      return deleter;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      OldFilesDeleter deleter = (OldFilesDeleter)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      Unit unit = Unit.INSTANCE;
      deleter.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.ui.helpers.UiHelpers.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
      // One timestamp is taken for the whole pass, so every file is measured against the same
      // moment.
      long now = System.currentTimeMillis();
      ArrayList expired = new ArrayList<>();
      Iterator iterator = this.files.iterator();

      while (iterator.hasNext()) {
         Object file = iterator.next();
         // Inclusive check. Example: now 10000, lastModified 4000 and maxAgeMillis 6000 give 6000
         // >= 6000, so the file is expired. A missing file reports lastModified 0, so it counts as
         // expired whenever maxAgeMillis is at most now.
         if (now - ((File)file).lastModified() >= this.maxAgeMillis) {
            expired.add(file);
         }
      }

      for (File file : (ArrayList<File>)expired) {
         Object deleted;
         try {
            // delete reports failure by returning false, which is not logged; only thrown
            // exceptions reach the log below.
            deleted = file.delete();
         } catch (Throwable error) {
            deleted = app.ui.helpers.UiHelpers.wrapFailure(error);
         }

         Throwable failure = (deleted instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) deleted).exception : null);
         if (failure != null) {
            Logger.INSTANCE.e("FilesProviderImpl", "Failed to delete file", failure);
         }

         if (!(deleted instanceof kotlin.Result.Failure)) {
            Boolean deletedFlag = (Boolean)deleted;
         }
      }

      return Unit.INSTANCE;
   }
}
