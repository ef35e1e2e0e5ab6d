package app.launcher2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n8.D_2;

import ru.cyleno.vaglauncher.core.logger.Logger;

public final class OldFilesDeleter extends t8.i implements B8.m_2 {
   public Object scope;
   public final List files;
   public final long maxAgeMillis;

   public OldFilesDeleter(List files, long maxAgeMillis, r8.d_2 completion) {
      this.files = files;
      this.maxAgeMillis = maxAgeMillis;
      super(2, completion);
   }

   @Override
   public final r8.d_2 create(Object scope, r8.d_2 completion) {
      OldFilesDeleter deleter = new OldFilesDeleter(this.files, this.maxAgeMillis, completion);
      deleter.scope = scope;
      return deleter;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      OldFilesDeleter deleter = (OldFilesDeleter)this.create((V9.z_2)scope, (r8.d_2)completion);
      D_2 unit = D_2.a;
      deleter.invokeSuspend(unit);
      // invokeSuspend never suspends, so dropping its result and returning unit loses nothing.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
      z5.a_2.W(result);
      V9.z_2 scope = (V9.z_2)this.scope;
      long now = System.currentTimeMillis();
      // Example: with maxAgeMillis 1000, a file last modified 1000 ms ago counts as expired.
      ArrayList expired = new ArrayList<>();
      Iterator iterator = this.files.iterator();

      while (iterator.hasNext()) {
         Object file = iterator.next();
         // lastModified returns 0 for a missing file, so such files always count as expired.
         if (now - ((File)file).lastModified() >= this.maxAgeMillis) {
            expired.add(file);
         }
      }

      for (File file : (ArrayList<File>)expired) {
         Object deleted;
         try {
            // delete returns false without throwing on failure; only thrown errors are logged.
            deleted = file.delete();
         } catch (Throwable error) {
            deleted = z5.a_2.t(error);
         }

         Throwable failure = n8.o.b(deleted);
         if (failure != null) {
            Logger.INSTANCE.e("FilesProviderImpl", "Failed to delete file", failure);
         }

         if (!(deleted instanceof n8.n_2)) {
            Boolean deletedFlag = (Boolean)deleted;
         }
      }

      return D_2.a;
   }
}
